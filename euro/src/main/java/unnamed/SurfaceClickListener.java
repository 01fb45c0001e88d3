/*
 * Click handler for an EPG row's front surface; it only writes a debug log entry.
 */
package unnamed;

import android.util.Log;
import android.view.View;

class SurfaceClickListener implements View.OnClickListener
{
  final EpgAdapter adapter;
  
  SurfaceClickListener(EpgAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  public void onClick(View view)
  {
    Log.d(EpgAdapter.class.getName(), "click on surface");
  }
}
