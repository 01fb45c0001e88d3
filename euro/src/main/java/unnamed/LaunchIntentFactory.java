/*
 * Declares the single method that turns a component name into a launch intent.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

interface LaunchIntentFactory {

    Intent createLaunchIntent(ComponentName componentName);

}
