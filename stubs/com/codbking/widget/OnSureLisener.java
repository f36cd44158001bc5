// Replacement for the date picker library's confirm callback (spelling as the app uses it).
package com.codbking.widget;

import java.util.Date;

public interface OnSureLisener {
    void onSure(Date date);
}
