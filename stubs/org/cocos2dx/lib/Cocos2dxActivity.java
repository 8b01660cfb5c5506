// Stand-in for the Cocos2d-x engine's activity, which can't be had here: it only makes a
// Cocos2dxGLSurfaceView (no renderer) the content view, so the game's activity can run.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Unlike Cocos2d-x, this sets up no renderer.
		setContentView(new Cocos2dxGLSurfaceView(this));
	}
}
