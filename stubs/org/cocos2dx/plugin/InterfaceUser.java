// Stand-in for the Cocos2d-x plugin framework's user plugin interface: the methods that
// UserAligame overrides.
package org.cocos2dx.plugin;

import java.util.Hashtable;

public interface InterfaceUser {
	void configDeveloperInfo(Hashtable<String, String> cpInfo);

	void login();

	void logout();

	String getSessionID();

	String getUId();

	void setDebugMode(boolean debug);

	boolean isLogined();

	String getPluginVersion();

	String getSDKVersion();
}
