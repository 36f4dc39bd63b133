/*
 * Supplies the order history screen with either the single easy order or the full order history,
 * chosen by the order service's flag. Default scope gives each injection its own instance, and
 * setView must run before updateOrderHistoryList.
 */
package com.bralenor.controllers;

import com.bralenor.controllers.interfaces.IDominosOrderHistoryScreen;
import com.bralenor.controllers.interfaces.IDominosView;
import com.bralenor.controllers.interfaces.IDominosViewController;
import com.bralenor.menu.model.LabsOrder;
import com.bralenor.sdk.services.OrderService;
import com.bralenor.utils.Dom;
import com.google.common.collect.Lists;

import java.util.ArrayList;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Default)
public class OrderHistoryController extends BaseController implements IDominosViewController {
	
	@Bean
	OrderService mOrderService;
	
	private IDominosOrderHistoryScreen mView;

	public OrderHistoryController() {
	
	}

	@Override
	public IDominosViewController setView(IDominosView view) {
		this.mView = (IDominosOrderHistoryScreen) view;		
		return this;
	}

	@Override
	public void dispose() {
	
	}
	
	public void updateOrderHistoryList() {
		
		boolean isEasyOrder = mOrderService.isEasyOrder();
		// In easy-order mode the easy order is wrapped in a new list, so the view gets the same
		// list type in both cases along with the flag.
		final ArrayList<LabsOrder> filteredList = isEasyOrder ? Lists.newArrayList(Dom.getEasyOrder()) : Dom.getOrderHistoryList();
		mView.setupOrderHistoryListView(filteredList, isEasyOrder);
	}
}
