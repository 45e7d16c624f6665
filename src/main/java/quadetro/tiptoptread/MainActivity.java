/*
 * Android entry activity that starts Cordova and loads the configured launch URL into its web
 * view.
 */
package quadetro.tiptoptread;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        super.loadUrl(launchUrl);
    }
}
