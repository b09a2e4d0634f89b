/*
 * Turns an "actNum" extra into one of four screens: a web page for the user agreement or privacy
 * policy, about us, or feedback. Every start goes through a context wrapper that adds
 * FLAG_ACTIVITY_NEW_TASK, because the receiver's context is not an activity.
 */
package com.raldador.youzi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.raldador.youzi.activity.AboutUsActivity;
import com.raldador.youzi.activity.FeedbackActivity;
import com.raldador.youzi.activity.WebComActivity;
import com.raldador.youzi.util.Util;

/**
 * Opens the screen the doodle shell's settings tab asks for: TabBar4Fragment broadcasts ACTION with
 * "actNum" 0 user agreement, 1 privacy policy, 2 about us, 3 feedback. The application registers
 * it, so the screens are started in a new task.
 */
public class StartActivityReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.raldador.youzi.action.StartActivity";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Overriding startActivity here covers both the direct starts and the start made through
        // the feedback helper.
        Context newTask = new ContextWrapper(context) {
            @Override
            public void startActivity(Intent intent) {
                super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        };
        // The missing-extra default -1, like any number outside 0 to 3, matches no case and starts
        // nothing.
        switch (intent.getIntExtra("actNum", -1)) {
            case 0:
                newTask.startActivity(new Intent(context, WebComActivity.class)
                        .putExtra("PageUrl", Util.getUserPolicyURL(context))
                        .putExtra("PageTitle", context.getString(R.string.user_agreement)));
                break;
            case 1:
                newTask.startActivity(new Intent(context, WebComActivity.class)
                        .putExtra("PageUrl", Util.getPrivacyPolicyURL(context))
                        .putExtra("PageTitle", context.getString(R.string.privacy_policy)));
                break;
            case 2:
                newTask.startActivity(new Intent(context, AboutUsActivity.class));
                break;
            case 3:
                // Passing the wrapper rather than context means a startActivity the helper makes
                // on it gets the new-task flag.
                FeedbackActivity.Companion.startActivity(newTask, 1, -1);
                break;
        }
    }
}
