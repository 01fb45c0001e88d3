/*
 * Builds an explicit intent that opens the given component as a launcher entry, with action MAIN
 * and category LAUNCHER.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

class DefaultLaunchIntentFactory implements LaunchIntentFactory {

    @Override
    public Intent createLaunchIntent(ComponentName componentName) {
        final Intent launchIntent = new Intent(Intent.ACTION_MAIN);
        launchIntent.setComponent(componentName);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        return launchIntent;
    }
}
