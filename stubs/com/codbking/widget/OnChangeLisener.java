// Replacement for the date picker library's change callback (spelling as the app uses it).
package com.codbking.widget;

import java.util.Date;

public interface OnChangeLisener {
    void onChanged(Date date);
}
