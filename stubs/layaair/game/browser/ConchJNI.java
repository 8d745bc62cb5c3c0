// Stand-in for the LayaAir native engine, which can't be had here: logs the JS it is given to run.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    public static void RunJS(String js) {
        Log.i("ConchJNI", js);
    }
}
