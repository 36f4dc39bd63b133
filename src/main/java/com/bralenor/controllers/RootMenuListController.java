/*
 * Holds the context passed at construction, the attached root menu view and an injected REST
 * service. setView and dispose implement the controller interface, and setView casts the view to
 * the root menu list type.
 */
package com.bralenor.controllers;

import android.content.Context;

import com.bralenor.controllers.interfaces.IDominosRootMenuList;
import com.bralenor.controllers.interfaces.IDominosView;
import com.bralenor.controllers.interfaces.IDominosViewController;
import com.bralenor.menu.services.PowerRestApi;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Default)
public class RootMenuListController implements IDominosViewController {
	
	private final String TAG = RootMenuListController.class.getName();

	private Context mContext;
	
	private IDominosRootMenuList mIDominosView;
	
	@Bean
	PowerRestApi powerService;

	public RootMenuListController(Context context) {
		this.mContext = context;
	}	

	@Override
	public IDominosViewController setView(IDominosView view) {
		// The cast throws ClassCastException for a view of any other type.
		this.mIDominosView = (IDominosRootMenuList) view;
		return this;
	}

	@Override
	public void dispose() {
	}
}
