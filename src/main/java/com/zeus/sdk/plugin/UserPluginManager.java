/*
 * Holds one lazily created instance that owns a single IUser plugin and passes account actions
 * (login, logout, account centre, forum, exit, extra data) through to it. loadPlugin must run
 * first: until it does, every forwarding method returns without effect, and isSupportMethod
 * returns false.
 */
package com.zeus.sdk.plugin;

import com.zeus.sdk.AresSDK;
import com.zeus.sdk.common.network.NetworkUtils;
import com.zeus.sdk.param.UserExtraData;
import com.zeus.sdk.plugin.defaults.DefaultUser;
import com.zeus.sdk.plugin.ifc.IUser;

public class UserPluginManager {
	private static UserPluginManager instance = null;
    private IUser iUser;

    private UserPluginManager(){}
    
    public static UserPluginManager getInstance(){
    	if(instance == null){
    		instance = new UserPluginManager();
    	}
    	return instance;
    }

    public void loadPlugin() { 
        this.iUser = (IUser) PluginFactory.getInstance().initPlugin(1);
        // If the factory returns null, DefaultUser is used instead, so after loadPlugin the plugin
        // field is never null.
        if (iUser == null) {
            this.iUser = new DefaultUser();
        }
    }

    public void submitExtraData(UserExtraData data) {
        if (iUser == null) {
            return;
        }
        iUser.submitExtraData(data);
    }

    public boolean isSupportMethod(String methodname) {
        if (iUser == null) {
            return false;
        }
        return iUser.isSupportMethod(methodname);
    }
    
    public void login() {
        if (iUser == null) {
            return;
        }
        // Network is checked before login; when it is unavailable, code 101 is reported through
        // AresSDK.onResult and the plugin's login is not called.
        if(!NetworkUtils.isNetworkAvailable(AresSDK.getInstance().getApplicationContext())){
        	AresSDK.getInstance().onResult(101, "The network now is unavailable");
        } else {
        	iUser.login();
        }
    }
    
    public void showAccountCenter() {
        if (iUser == null) {
            return;
        }
        iUser.showAccountCenter();
    }
    
    public void openGameForum(){
        if (iUser == null) {
            return;
        }
        iUser.gameForum();
    }

    public void logout() {
        if (iUser == null) {
            return;
        }
        iUser.logout();
    }

    public void exit() {
        if (iUser == null) {
            return;
        }
        iUser.exit();
    }
}
