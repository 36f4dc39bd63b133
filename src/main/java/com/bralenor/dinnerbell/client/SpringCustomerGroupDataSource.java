/*
 * Client for a group-ordering REST service built on Spring's RestTemplate. Each public method
 * builds HttpHeaders carrying the session's market and locale, plus optional customer and
 * advertising ID headers and, for writes, a JSON body serialized with the shared Gson instance. It
 * then calls exchange on the template held by the handler and parses the String response body back
 * into model objects with the same Gson. HTTP error statuses are logged and turned into checked
 * DB* exceptions, mostly through handleExceptionCaught, with some methods mapping extra statuses
 * first. Other failures are logged, after which most methods return null, while
 * deleteCustomerGroup and updatePushPreference throw DBUnknownException instead.
 */
package com.bralenor.dinnerbell.client;

import com.bralenor.android.sdk.common.LogUtil;
import com.bralenor.dinnerbell.exceptions.DBBadRequestException;
import com.bralenor.dinnerbell.exceptions.DBForbiddenException;
import com.bralenor.dinnerbell.exceptions.DBGroupAlreadyExistException;
import com.bralenor.dinnerbell.exceptions.DBGroupNotFoundException;
import com.bralenor.dinnerbell.exceptions.DBMemberNotFoundException;
import com.bralenor.dinnerbell.exceptions.DBProfanityException;
import com.bralenor.dinnerbell.exceptions.DBServiceDownException;
import com.bralenor.dinnerbell.exceptions.DBUnknownException;
import com.bralenor.dinnerbell.model.DinnerBellCreateGroupOrderDTO;
import com.bralenor.dinnerbell.model.DinnerBellCustomer;
import com.bralenor.dinnerbell.model.DinnerBellCustomerGroup;
import com.bralenor.dinnerbell.model.DinnerBellGroupOrder;
import com.bralenor.dinnerbell.model.DinnerBellMemberDTO;
import com.bralenor.dinnerbell.model.MemberCheckInDTO;
import com.bralenor.dinnerbell.model.PushPreferenceDTO;
import com.bralenor.ecommerce.order.data.HttpDataSource;
import com.bralenor.ecommerce.order.data.spring.SpringRestTemplateHandler;
import com.bralenor.ecommerce.order.json.Gsons;
import com.bralenor.ecommerce.order.manager.impl.Session;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.HttpStatusCodeException;
import org.springframework.web.client.RestTemplate;

/**
 * Methods keep no per-call state, so calls can be made in any order; the only shared object is the
 * handler, whose user agent setUserAgent changes for all later requests.
 */
public class SpringCustomerGroupDataSource extends HttpDataSource {
	/**
	 * Log tag passed to every LogUtil.e call in this class.
	 */
	private static final String TAG = SpringCustomerGroupDataSource.class
			.getSimpleName();
	/**
	 * Wraps the RestTemplate given to the constructor; every request goes through its
	 * getRestTemplate().
	 */
	private SpringRestTemplateHandler mHandler;
	/**
	 * Header name under which the advertising ID is sent.
	 */
	private static final String ADVERTISING_ID = "AdvertisementId";
	/**
	 * Header name under which the customer ID is sent; several methods add it only when the value
	 * is not blank.
	 */
	private static final String CUSTOMER_ID = "CustomerId";

	/**
	 * The endpoint goes to HttpDataSource, whose getURL builds each request's address from the
	 * relative paths used below.
	 */
	public SpringCustomerGroupDataSource(RestTemplate template,
			String endpoint) {
		super(endpoint);
		mHandler = new SpringRestTemplateHandler(template);
	}

	/**
	 * Translates the common error statuses into checked exceptions: 500 gives
	 * DBServiceDownException, 400 DBBadRequestException, 403 DBForbiddenException and 404
	 * DBGroupNotFoundException. Any other status, such as 401 or 503, matches no case, so this
	 * returns normally and the caller falls through to return its null result.
	 */
	private void handleExceptionCaught(HttpStatus statusCode)
			throws DBBadRequestException, DBForbiddenException,
			DBGroupNotFoundException, DBServiceDownException {

		switch (statusCode) {
		case INTERNAL_SERVER_ERROR:
			throw new DBServiceDownException();
		case BAD_REQUEST:
			throw new DBBadRequestException();
		case FORBIDDEN:
			throw new DBForbiddenException();
		case NOT_FOUND:
			throw new DBGroupNotFoundException();
		}
	}

	/**
	 * POSTs the serialized customer group to customerGroups and returns the server's
	 * DinnerBellCustomer, or null when the call fails without a mapped status.
	 */
	public DinnerBellCustomer createCustomerGroups(Session session,
			DinnerBellCustomer customerGroup)
			throws DBBadRequestException, DBForbiddenException,
			DBGroupNotFoundException, DBGroupAlreadyExistException,
			DBProfanityException, DBServiceDownException {
		DinnerBellCustomer result = null;
		HttpHeaders headers = new HttpHeaders();
		addMarketToHeader(headers, session.getMarket(), session.getLocale());
		// Asks for a JSON reply; the Content-Type header set next describes the JSON request body.
		headers.setAccept(Collections.singletonList(MediaType
				.parseMediaType("application/json")));
		headers.set("Content-Type", "application/json");
		Gson gson = Gsons.DEFAULT_GSON;
		String postData = gson.toJson(customerGroup);
		HttpEntity<String> entity = new HttpEntity<String>(postData, headers);
		try {
			// exchange with String.class hands back the raw body, so parsing stays with Gson and
			// uses the same settings as serialization.
			ResponseEntity<String> response = mHandler.getRestTemplate()
					.exchange(getURL("customerGroups"),
							HttpMethod.POST, entity, String.class);
			String responseString = response.getBody();
			result = gson.fromJson(responseString, DinnerBellCustomer.class);

		} catch (HttpStatusCodeException httpEx) {
			LogUtil.e(TAG, httpEx.toString());
			HttpStatus statusCode = httpEx.getStatusCode();
			// Two statuses are specific to creation and are checked before the shared mapping. For
			// example, 423 gives DBProfanityException, 409 gives DBGroupAlreadyExistException, 404
			// reaches handleExceptionCaught and gives DBGroupNotFoundException, and 401 falls
			// through so null is returned.
			switch (statusCode) {
			case LOCKED:
				throw new DBProfanityException();
			case CONFLICT:
				throw new DBGroupAlreadyExistException();
			default:
				handleExceptionCaught(statusCode);
			}

		} catch (Exception ex) {
			// Exceptions thrown from the catch block above are not caught by this sibling catch,
			// so only non-HTTP failures, such as I/O or JSON parsing errors, end up here and leave
			// result as null.
			LogUtil.e(TAG, ex.getMessage());
		}

		return result;
	}

	/**
	 * create group order
	 * 
	 * @param session
	 * @param createGroupOrder
	 * @return
	 * @throws DBServiceDownException
	 * @throws DBForbiddenException
	 * @throws DBBadRequestException
	 * @throws DBGroupNotFoundException
	 */
	public DinnerBellGroupOrder createGroupOrder(Session session,
			DinnerBellCreateGroupOrderDTO createGroupOrder, String customerId)
			throws DBBadRequestException, DBForbiddenException,
			DBGroupNotFoundException, DBServiceDownException {
		// POSTs the order DTO to groupOrders with the customer ID header always set, and parses
		// the reply as a DinnerBellGroupOrder; only the shared status mapping applies.
		DinnerBellGroupOrder result = null;
		HttpHeaders headers = new HttpHeaders();
		addMarketToHeader(headers, session.getMarket(), session.getLocale());
		headers.setAccept(Collections.singletonList(MediaType
				.parseMediaType("application/json")));
		headers.set("Content-Type", "application/json");
		headers.set(CUSTOMER_ID, customerId);
		Gson gson = Gsons.DEFAULT_GSON;
		String postData = gson.toJson(createGroupOrder);
		HttpEntity<String> entity = new HttpEntity<String>(postData, headers);
		try {
			ResponseEntity<String> response = mHandler.getRestTemplate()
					.exchange(getURL("groupOrders"),
							HttpMethod.POST, entity, String.class);
			String responseString = response.getBody();
			result = gson.fromJson(responseString, DinnerBellGroupOrder.class);

		} catch (HttpStatusCodeException httpEx) {
			LogUtil.e(TAG, httpEx.toString());
			HttpStatus statusCode = httpEx.getStatusCode();
			handleExceptionCaught(statusCode);

		} catch (Exception ex) {
			LogUtil.e(TAG, ex.getMessage());
		}

		return result;
	}
	
	/**
	 * PUTs a member check-in to a specific group order; groupOrderId fills the {groupOrderId}
	 * template variable of the path.
	 */
	public DinnerBellGroupOrder groupOrderMemberCheckIn(Session session,
			MemberCheckInDTO memberCheckInDTO, String groupOrderId, String advertisingId)
			throws DBBadRequestException, DBForbiddenException,
			DBMemberNotFoundException, DBGroupNotFoundException, DBServiceDownException {
		DinnerBellGroupOrder result = null;
		HttpHeaders headers = new HttpHeaders();
		addMarketToHeader(headers, session.getMarket(), session.getLocale());
		headers.setAccept(Collections.singletonList(MediaType
				.parseMediaType("application/json")));
		headers.set("Content-Type", "application/json");
		// The advertising ID header is always set here, whatever its value.
		headers.set(ADVERTISING_ID, advertisingId);
		Gson gson = Gsons.DEFAULT_GSON;
		String postData = gson.toJson(memberCheckInDTO);
		HttpEntity<String> entity = new HttpEntity<String>(postData, headers);
		try {
			ResponseEntity<String> response = mHandler.getRestTemplate()
					.exchange(getURL("groupOrders/{groupOrderId}/members"), 
							HttpMethod.PUT, entity, String.class, groupOrderId);
			String responseString = response.getBody();
			result = gson.fromJson(responseString, DinnerBellGroupOrder.class);

		} catch (HttpStatusCodeException httpEx) {
			LogUtil.e(TAG, httpEx.toString());
			HttpStatus statusCode = httpEx.getStatusCode();
			// A 405 reply is read as an unknown member, so it becomes DBMemberNotFoundException
			// before the shared mapping handles the other statuses.
			if (statusCode == HttpStatus.METHOD_NOT_ALLOWED) {
				throw new DBMemberNotFoundException();
			} else {
				handleExceptionCaught(statusCode);
			}
		} catch (Exception ex) {
			LogUtil.e(TAG, ex.getMessage());
		}

		return result;
	}
	
	/**
	 * GETs one customer group by ID; the request has headers but no body, so only a Content-Type
	 * header is set and no Accept header.
	 */
	public DinnerBellCustomer getCustomerGroup(Session session, String groupId, String customerId, String advertisingId)
			throws DBServiceDownException, DBForbiddenException,
			DBGroupNotFoundException, DBBadRequestException {

		DinnerBellCustomer result = null;
		HttpHeaders headers = new HttpHeaders();
		addMarketToHeader(headers, session.getMarket(), session.getLocale());
		headers.set("Content-Type", "application/json");
		headers.set(ADVERTISING_ID, advertisingId);

		// The customer ID header is optional: a blank or missing ID sends only the advertising ID.
		if (StringUtil.isNotBlank(customerId)) {
			headers.set(CUSTOMER_ID, customerId);
		}

		HttpEntity<String> entity = new HttpEntity<String>(headers);
		try {
			// RestTemplate expands the trailing varargs into the URI template in order, so groupId
			// replaces {groupId}.
			ResponseEntity<String> response = mHandler.getRestTemplate()
					.exchange(getURL("customerGroups/{groupId}"),
							HttpMethod.GET, entity, String.class, groupId);
			String responseString = response.getBody();
			Gson gson = Gsons.DEFAULT_GSON;
			result = gson.fromJson(responseString, DinnerBellCustomer.class);
		} catch (HttpStatusCodeException httpEx) {
			LogUtil.e(TAG, httpEx.toString());
			handleExceptionCaught(httpEx.getStatusCode());
		} catch (Exception ex) {
			LogUtil.e(TAG, ex.getMessage());
		}

		return result;
	}
	
	/**
	 * Delete customer group
	 * 
	 * @param groupId
	 * @throws DBUnknownException
	 */
	public void deleteCustomerGroup(Session session, String groupId, String customerId, String advertisingId)
			throws DBServiceDownException, DBForbiddenException,
			DBGroupNotFoundException, DBBadRequestException,
			DBUnknownException {
		// Unlike the getters, this sends the customer ID header unconditionally and returns
		// nothing. A non-HTTP failure is logged and rethrown as DBUnknownException, so a caller
		// that gets no exception knows the DELETE returned a success status.
		HttpHeaders headers = new HttpHeaders();
		addMarketToHeader(headers, session.getMarket(), session.getLocale());
		headers.set("Content-Type", "application/json");
		headers.set(ADVERTISING_ID, advertisingId);
		headers.set(CUSTOMER_ID, customerId);
		HttpEntity<String> entity = new HttpEntity<String>(headers);
		try {
			// The response body is discarded; only the status matters here.
			mHandler.getRestTemplate().exchange(
					getURL("/customerGroups/{groupId}"),
					HttpMethod.DELETE, entity, String.class, groupId);
		} catch (HttpStatusCodeException httpEx) {
			LogUtil.e(TAG, httpEx.toString());
			HttpStatus statusCode = httpEx.getStatusCode();
			handleExceptionCaught(statusCode);
		} catch (Exception ex) {
			LogUtil.e(TAG, ex.getMessage());
			throw new DBUnknownException();
		}
	}
	
	/**
	 * Fetches one group order by ID, with the same optional customer header rule as
	 * getCustomerGroup.
	 */
	public DinnerBellGroupOrder getGroupOrderByGroupOrderId(Session session, String groupOrderId, String customerId, String advertisingId)
			throws DBBadRequestException, DBForbiddenException,
			DBGroupNotFoundException, DBServiceDownException {

		DinnerBellGroupOrder result = null;
		HttpHeaders headers = new HttpHeaders();
		addMarketToHeader(headers, session.getMarket(), session.getLocale());
		headers.set("Content-Type", "application/json");
		headers.set(ADVERTISING_ID, advertisingId);

		if (StringUtil.isNotBlank(customerId)) {
			headers.set(CUSTOMER_ID, customerId);
		}

		HttpEntity<String> entity = new HttpEntity<String>(headers);
		try {
			ResponseEntity<String> response = mHandler.getRestTemplate()
					.exchange(getURL("groupOrders/{groupOrderId}"),
							HttpMethod.GET, entity, String.class,
							groupOrderId);
			String responseString = response.getBody();
			Gson gson = Gsons.DEFAULT_GSON;
			result = gson.fromJson(responseString, DinnerBellGroupOrder.class);
		} catch (HttpStatusCodeException httpEx) {
			LogUtil.e(TAG, httpEx.toString());
			handleExceptionCaught(httpEx.getStatusCode());
		} catch (Exception ex) {
			LogUtil.e(TAG, ex.getMessage());
		}

		return result;
	}
	
	/**
	 * Issues a GET to the ringBell path for the given order with the customer ID header always
	 * set, and returns the updated group order parsed from the reply.
	 */
	public DinnerBellGroupOrder ringDinnerBell(Session session,
			String groupOrderId, String customerId) throws DBBadRequestException,
			DBForbiddenException, DBGroupNotFoundException, DBServiceDownException {

		DinnerBellGroupOrder result = null;
		HttpHeaders headers = new HttpHeaders();
		addMarketToHeader(headers, session.getMarket(), session.getLocale());
		headers.set("Content-Type", "application/json");
		headers.set(CUSTOMER_ID, customerId);

		HttpEntity<String> entity = new HttpEntity<String>(headers);
		try {
			ResponseEntity<String> response = mHandler.getRestTemplate()
					.exchange(getURL("groupOrders/ringBell/{groupOrderId}"),
							HttpMethod.GET, entity, String.class, groupOrderId);
			String responseString = response.getBody();
			Gson gson = Gsons.DEFAULT_GSON;
			result = gson.fromJson(responseString, DinnerBellGroupOrder.class);
		} catch (HttpStatusCodeException httpEx) {
			LogUtil.e(TAG, httpEx.toString());
			handleExceptionCaught(httpEx.getStatusCode());
		} catch (Exception ex) {
			LogUtil.e(TAG, ex.getMessage());
		}

		return result;
	}
	
	/**
	 * Loads all orders of a group. Only market, locale and Content-Type are sent, with no customer
	 * or advertising header.
	 */
	public List<DinnerBellGroupOrder> getGroupOrderListByGroupId(Session session,
			String groupId) throws DBBadRequestException,
			DBForbiddenException, DBGroupNotFoundException, DBServiceDownException {

		List<DinnerBellGroupOrder> result = null;
		HttpHeaders headers = new HttpHeaders();
		addMarketToHeader(headers, session.getMarket(), session.getLocale());
		headers.set("Content-Type", "application/json");

		HttpEntity<String> entity = new HttpEntity<String>(headers);
		try {
			ResponseEntity<String> response = mHandler.getRestTemplate()
					.exchange(getURL("groupOrdersList/{groupId}"),
							HttpMethod.GET, entity, String.class, groupId);
			String responseString = response.getBody();
			Gson gson = Gsons.DEFAULT_GSON;
			// Parsing into an array type first lets Gson build the elements as
			// DinnerBellGroupOrder without a TypeToken.
			DinnerBellGroupOrder[] groupOrderArray = gson.fromJson(responseString, DinnerBellGroupOrder[].class);
			// Arrays.asList returns a fixed-size list backed by the array, so callers cannot add
			// or remove elements. An empty body makes Gson return null, asList then throws
			// NullPointerException, and the catch below turns that into a null result.
			result = Arrays.asList(groupOrderArray);
		} catch (HttpStatusCodeException httpEx) {
			LogUtil.e(TAG, httpEx.toString());
			handleExceptionCaught(httpEx.getStatusCode());
		} catch (Exception ex) {
			LogUtil.e(TAG, ex.getMessage());
		}

		return result;
	}

	/**
	 * Get all customer groups
	 * 
	 * @return
	 * @throws DBServiceDownException 
	 * @throws DBGroupNotFoundException 
	 * @throws DBForbiddenException 
	 * @throws DBBadRequestException 
	 */
	public List<DinnerBellCustomerGroup> getCustomerGroupList(
			Session session, String customerId, String advertisingId) throws DBBadRequestException, DBForbiddenException, 
			DBGroupNotFoundException, DBServiceDownException {
		// Loads every group visible to the caller from groupsList; the list handling matches
		// getGroupOrderListByGroupId, including the fixed-size result.
		List<DinnerBellCustomerGroup> result = null;
		HttpHeaders headers = new HttpHeaders();
		addMarketToHeader(headers, session.getMarket(), session.getLocale());
		headers.set("Content-Type", "application/json");
		headers.set(ADVERTISING_ID, advertisingId);

		if (StringUtil.isNotBlank(customerId)) {
			headers.set(CUSTOMER_ID, customerId);
		}

		HttpEntity<String> entity = new HttpEntity<String>(headers);
		try {
			ResponseEntity<String> response = mHandler.getRestTemplate()
					.exchange(getURL("groupsList"),
							HttpMethod.GET, entity, String.class);
			String responseString = response.getBody();
			Gson gson = Gsons.DEFAULT_GSON;
			DinnerBellCustomerGroup[] customerList = gson.fromJson(responseString, DinnerBellCustomerGroup[].class);
			result = Arrays.asList(customerList);
		} catch (HttpStatusCodeException httpEx) {
			LogUtil.e(TAG, httpEx.toString());
			HttpStatus statusCode = httpEx.getStatusCode();
			// For this endpoint a 409 reply means no group was found, so it maps to
			// DBGroupNotFoundException; 404 reaches the same exception through the shared mapping.
			if (statusCode == HttpStatus.CONFLICT) {
				throw new DBGroupNotFoundException();
			} else {
				handleExceptionCaught(statusCode);
			}
		} catch (Exception ex) {
			LogUtil.e(TAG, ex.getMessage());
		}

		return result;
	}

	/**
	 * Delete member from customer group
	 * 
	 * @param session
	 * @param groupId
	 * @param memberId
	 * @return
	 * @throws DBServiceDownException
	 * @throws DBForbiddenException
	 * @throws DBGroupNotFoundException
	 * @throws DBBadRequestException
	 */
	public DinnerBellCustomer deleteMemberFromCustomerGroup(Session session,
			String groupId, String memberId, String customerId, String advertisingId) 
					throws DBServiceDownException, DBForbiddenException,
			DBGroupNotFoundException, DBBadRequestException {
		// Removes a member from a group with DELETE. Unlike deleteCustomerGroup, it parses the
		// reply body into the updated DinnerBellCustomer and returns null on a non-HTTP failure.
		DinnerBellCustomer result = null;
		HttpHeaders headers = new HttpHeaders();
		addMarketToHeader(headers, session.getMarket(), session.getLocale());
		headers.set("Content-Type", "application/json");
		headers.set(ADVERTISING_ID, advertisingId);

		if (StringUtil.isNotBlank(customerId)) {
			headers.set(CUSTOMER_ID, customerId);
		}

		HttpEntity<String> entity = new HttpEntity<String>(headers);
		try {
			// The two varargs fill {groupId} and then {memberId}, in that order.
			ResponseEntity<String> response = mHandler.getRestTemplate()
					.exchange(
							getURL("/customerGroups/{groupId}/member/{memberId}"),
							HttpMethod.DELETE, entity, String.class, groupId,
							memberId);
			String responseString = response.getBody();
			Gson gson = Gsons.DEFAULT_GSON;
			result = gson.fromJson(responseString, DinnerBellCustomer.class);
		} catch (HttpStatusCodeException httpEx) {
			LogUtil.e(TAG, httpEx.toString());
			HttpStatus statusCode = httpEx.getStatusCode();
			handleExceptionCaught(statusCode);
		} catch (Exception ex) {
			LogUtil.e(TAG, ex.getMessage());
		}

		return result;
	}
	/**
	 * Join customer group
	 * 
	 * @param session
	 * @param groupId
	 * @param dinnerBellMemberDTO
	 * @return
	 * @throws DBServiceDownException
	 * @throws DBForbiddenException
	 * @throws DBGroupNotFoundException
	 * @throws DBBadRequestException
	 */
	public DinnerBellCustomer joinCustomerGroup(
			Session session, String groupId,
			DinnerBellMemberDTO dinnerBellMemberDTO) 
					throws DBBadRequestException, DBForbiddenException,
			DBGroupNotFoundException, DBServiceDownException {
		// POSTs the member DTO to the group's members path and returns the updated customer group.
		// No customer or advertising header is sent, so any identity must travel in the DTO.
		DinnerBellCustomer result = null;
		HttpHeaders headers = new HttpHeaders();
		addMarketToHeader(headers, session.getMarket(), session.getLocale());
		headers.setAccept(Collections.singletonList(MediaType
				.parseMediaType("application/json")));
		headers.set("Content-Type", "application/json");
		Gson gson = Gsons.DEFAULT_GSON;
		String postData = gson.toJson(dinnerBellMemberDTO);
		HttpEntity<String> entity = new HttpEntity<String>(postData, headers);
		try {
			ResponseEntity<String> response = mHandler.getRestTemplate()
					.exchange(getURL("customerGroups/{groupId}/members"),
							HttpMethod.POST, entity, String.class, groupId);
			String responseString = response.getBody();
			result = gson.fromJson(responseString, DinnerBellCustomer.class);

		} catch (HttpStatusCodeException httpEx) {
			LogUtil.e(TAG, httpEx.toString());
			HttpStatus statusCode = httpEx.getStatusCode();
			handleExceptionCaught(statusCode);
		} catch (Exception ex) {
			LogUtil.e(TAG, ex.getMessage());
		}

		return result;
	}

	/**
	 * load customer group share link
	 * 
	 * @param session
	 * @param groupId
	 * @param customerId
	 * @return
	 * @throws DBServiceDownException
	 * @throws DBForbiddenException
	 * @throws DBGroupNotFoundException
	 * @throws DBBadRequestException
	 */
	public DinnerBellCustomer loadCustomerGroupShareLink(Session session, String groupId, String customerId) 
			throws DBBadRequestException,
			DBForbiddenException, DBGroupNotFoundException, DBServiceDownException {
		// GETs the group's share link with the customer ID header always set; the reply is parsed
		// as a whole DinnerBellCustomer, not as a bare link.
		DinnerBellCustomer result = null;
		HttpHeaders headers = new HttpHeaders();
		addMarketToHeader(headers, session.getMarket(), session.getLocale());
		headers.set("Content-Type", "application/json");
		headers.set(CUSTOMER_ID, customerId);
		HttpEntity<String> entity = new HttpEntity<String>(
				headers);
		try {
			ResponseEntity<String> response = mHandler.getRestTemplate()
					.exchange(getURL("customerGroups/{groupId}/shareLink"),
							HttpMethod.GET, entity, String.class, groupId);
			String responseString = response.getBody();
			Gson gson = Gsons.DEFAULT_GSON;
			result = gson.fromJson(responseString, DinnerBellCustomer.class);
		} catch (HttpStatusCodeException httpEx) {
			LogUtil.e(TAG, httpEx.toString());
			handleExceptionCaught(httpEx.getStatusCode());

		} catch (Exception ex) {
			LogUtil.e(TAG, ex.getMessage());
		}

		return result;
	}

	/**
	 * Forwards to the handler, so the new user agent applies to every later request from this
	 * instance.
	 */
	@Override
	public void setUserAgent(String userAgent) {
		mHandler.setUserAgent(userAgent);
	}

	/**
	 * update push preference for customer push
	 * @param pushPreferenceDTO push preference data transfer object
	 * @throws DBServiceDownException
	 * @throws DBUnknownException
	 */
	public void updatePushPreference(Session session, PushPreferenceDTO pushPreferenceDTO) 
			throws DBServiceDownException, DBBadRequestException, DBUnknownException {
		// Sends push preferences as a POST body and ignores the reply. Both ID headers are read
		// from the DTO itself rather than passed as separate arguments.
		HttpHeaders headers = new HttpHeaders();
		addMarketToHeader(headers, session.getMarket(), session.getLocale());
		headers.setAccept(Collections.singletonList(MediaType
				.parseMediaType("application/json")));
		headers.set("Content-Type", "application/json");
		headers.set(ADVERTISING_ID, pushPreferenceDTO.getAdvertisementId());
		// Same rule as the other methods: the customer header is added only when the DTO carries a
		// non-blank customer ID.
		if (StringUtil.isNotBlank(pushPreferenceDTO.getCustomerId())) {
			headers.set(CUSTOMER_ID, pushPreferenceDTO.getCustomerId());
		}
		String postData = Gsons.DEFAULT_GSON.toJson(pushPreferenceDTO);
		HttpEntity<String> entity = new HttpEntity<String>(postData, headers);
		try {
			mHandler.getRestTemplate().exchange(getURL("updatePushPreference"),
					HttpMethod.POST, entity, String.class);
		} catch (HttpStatusCodeException httpEx) {
			LogUtil.e(TAG, httpEx.toString());
			HttpStatus statusCode = httpEx.getStatusCode();
			// This method uses its own narrow mapping instead of handleExceptionCaught. A 500
			// gives DBServiceDownException, and any other HTTP error, such as 403 or 404, gives
			// DBBadRequestException.
			if (statusCode == HttpStatus.INTERNAL_SERVER_ERROR) {
				throw new DBServiceDownException();
			} else {
				throw new DBBadRequestException();
			}
		} catch (Exception ex) {
			LogUtil.e(TAG, ex.getMessage());
			// Non-HTTP failures are not swallowed here; they surface as DBUnknownException, the
			// same way as in deleteCustomerGroup.
			throw new DBUnknownException();
		}
	}

}
