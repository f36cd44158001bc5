// Replacement for the date picker library's picker type.
package com.codbking.widget.bean;

public enum DateType {
    /**
     * The library defines further types.
     */
    TYPE_ALL
}
