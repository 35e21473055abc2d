/*
 * Stand-in for com.nileshsalunkhe.iconbadge.ShortcutBadger (launcher badge library, not served):
 * sends the launcher badge-count broadcast for the app's launcher activity.
 */
package com.nileshsalunkhe.iconbadge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class ShortcutBadger {

    public static boolean applyCount(Context context, int badgeCount) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent == null || launchIntent.getComponent() == null) {
            return false;
        }
        ComponentName component = launchIntent.getComponent();
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", badgeCount);
        intent.putExtra("badge_count_package_name", component.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
        return true;
    }
}
