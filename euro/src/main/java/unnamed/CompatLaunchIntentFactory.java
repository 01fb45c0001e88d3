package unnamed;

import android.content.ComponentName;
import android.content.Intent;

class CompatLaunchIntentFactory extends DefaultLaunchIntentFactory {

    @Override
    public Intent createLaunchIntent(ComponentName componentName) {
        // Delegates entirely to the platform helper. Nothing from the superclass is reused.
        return Intent.makeMainActivity(componentName);
    }
}
