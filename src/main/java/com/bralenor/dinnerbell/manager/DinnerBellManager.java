/*
 * Coordinates the group dining features for the signed-in customer. Each public operation reads
 * the customer from the session, calls the data source supplied through setUpDataSource, and wraps
 * the result in a Response that holds a status. That Response's setCallback and execute pair later
 * routes the status to one method of a typed callback. A null result from the data source becomes
 * FAILURE, and each caught DB exception becomes its own status, so callers see statuses instead of
 * those exceptions. Two fields carry state between calls, the current group and the current group
 * order, and several operations act only on them, so a group or order must be created, joined or
 * loaded first. The two load methods are built from other public methods and read their responses
 * through small private collector callbacks.
 */
package com.bralenor.dinnerbell.manager;

import com.bralenor.android.sdk.common.LogUtil;
import com.bralenor.dinnerbell.client.SpringCustomerGroupDataSource;
import com.bralenor.dinnerbell.exceptions.DBBadRequestException;
import com.bralenor.dinnerbell.exceptions.DBForbiddenException;
import com.bralenor.dinnerbell.exceptions.DBGroupAlreadyExistException;
import com.bralenor.dinnerbell.exceptions.DBGroupNotFoundException;
import com.bralenor.dinnerbell.exceptions.DBMemberNotFoundException;
import com.bralenor.dinnerbell.exceptions.DBProfanityException;
import com.bralenor.dinnerbell.exceptions.DBServiceDownException;
import com.bralenor.dinnerbell.exceptions.DBUnknownException;
import com.bralenor.dinnerbell.manager.callback.CreateCustomerGroupCallback;
import com.bralenor.dinnerbell.manager.callback.CustomerGroupCallback;
import com.bralenor.dinnerbell.manager.callback.CustomerGroupListCallback;
import com.bralenor.dinnerbell.manager.callback.CustomerGroupMemberCallback;
import com.bralenor.dinnerbell.manager.callback.CustomerGroupOrdersCallback;
import com.bralenor.dinnerbell.manager.callback.CustomerTrackCallback;
import com.bralenor.dinnerbell.manager.callback.DinnerBellCallbackStatus;
import com.bralenor.dinnerbell.manager.callback.DinnerBellPushUpdateCallback;
import com.bralenor.dinnerbell.manager.callback.GroupOrderListCallback;
import com.bralenor.dinnerbell.model.DinnerBellCreateGroupOrderDTO;
import com.bralenor.dinnerbell.model.DinnerBellCustomer;
import com.bralenor.dinnerbell.model.DinnerBellCustomerGroup;
import com.bralenor.dinnerbell.model.DinnerBellGroupOrder;
import com.bralenor.dinnerbell.model.DinnerBellMemberDTO;
import com.bralenor.dinnerbell.model.MemberAttendance;
import com.bralenor.dinnerbell.model.MemberCheckInDTO;
import com.bralenor.dinnerbell.model.PushPreferenceDTO;
import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent;
import com.bralenor.ecommerce.order.manager.impl.Session;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.customer.Customer;
import com.bralenor.ecommerce.order.util.StringUtil;

import java.util.List;

/**
 * Reached through getInstance, so the cached group and order below are shared by every caller of
 * that instance. setUpDataSource must run before any operation that reaches mDateSource, because
 * calling through a null field throws NullPointerException.
 */
public class DinnerBellManager {
    private static final String TAG = DinnerBellManager.class.getSimpleName();

    /**
     * Current group order. It is set by createGroupOrder, ringDinnerBell,
     * getGroupOrderByGroupOrderId, groupOrderMemberCheckIn, setDinnerBellGroupOrder and both load
     * methods. ringDinnerBell and groupOrderMemberCheckIn need it to be non-null.
     * loadCustomerStatus clears it on entry.
     */
    private DinnerBellGroupOrder mDinnerBellGroupOrder;
    /**
     * Current group. It is replaced by each successful create, get, join, share-link load or
     * member deletion, and a failed call leaves the previous value in place. It becomes null again
     * only when deleteCustomerGroup succeeds. deleteMemberFromCustomerGroup, deleteCustomerGroup
     * and loadCustomerGroupsShareLink take their group id from here.
     */
    private DinnerBellCustomer mDinnerBellCustomer;

    /**
     * Back end for every remote call in this class; it is injected through setUpDataSource.
     */
    private SpringCustomerGroupDataSource mDateSource;

    private static DinnerBellManager sManager;

    /**
     * Creates the shared instance on the first call. Later calls return that same instance,
     * together with whatever group and order it has cached.
     */
    public static DinnerBellManager getInstance(){
        if(sManager == null){
            sManager = new DinnerBellManager();
        }
        return sManager;
    }

    /**
     * Must be called before any operation that contacts the back end. Swapping the source later
     * keeps the cached group and order, so those still refer to ids from the earlier source.
     */
    public void setUpDataSource(SpringCustomerGroupDataSource dataSource){
        mDateSource = dataSource;
    }

    /**
     * Only an AuthorizedCustomer may create a group; anyone else gets FAILURE without a back-end
     * call. The request carries the group name and an owner entry built from the session
     * customer's id and the given display name. The customer id is also used as the owner's push
     * token. On success the returned group becomes the current group, so the share-link and delete
     * calls then act on it. A null result and DBGroupNotFoundException both map to FAILURE, since
     * group creation has no not-found case of its own.
     */
    public Response<CreateCustomerGroupCallback> createCustomerGroups(Session session, String dinnerBellGroupName, String ownerName) {
        Customer customer = CustomerAgent.getCustomer(session);
        if (!(customer instanceof AuthorizedCustomer)) {
            return new CreateCustomerGroupResponse(DinnerBellCallbackStatus.FAILURE);
        }
        DinnerBellCustomer createDinnerBellGroup = new DinnerBellCustomer();
        createDinnerBellGroup.setName(dinnerBellGroupName);
        DinnerBellCustomer.Member owner = new DinnerBellCustomer.Member();
        owner.setCustomerId(customer.getCustomerId());
        owner.setName(ownerName);
        owner.setPushToken(customer.getCustomerId());
        createDinnerBellGroup.setOwner(owner);
        try {
            DinnerBellCustomer dinnerBellCustomer = mDateSource.createCustomerGroups(session, createDinnerBellGroup);
            if(null == dinnerBellCustomer){
                return new CreateCustomerGroupResponse(DinnerBellCallbackStatus.FAILURE);
            }
            mDinnerBellCustomer = dinnerBellCustomer;
            LogUtil.d(TAG, "dinner bell group id: "+ mDinnerBellCustomer.getId());
            return new CreateCustomerGroupResponse(DinnerBellCallbackStatus.SUCCESS, dinnerBellCustomer);
        } catch (DBGroupAlreadyExistException e) {
            return new CreateCustomerGroupResponse(DinnerBellCallbackStatus.GROUP_NAME_ALREADY_EXISTS);
        } catch (DBForbiddenException e) {
            return new CreateCustomerGroupResponse(DinnerBellCallbackStatus.FORBIDDEN);
        } catch (DBServiceDownException e) {
            return new CreateCustomerGroupResponse(DinnerBellCallbackStatus.SERVICE_DOWN);
        } catch (DBBadRequestException e) {
            return new CreateCustomerGroupResponse(DinnerBellCallbackStatus.BAD_REQUEST);
        } catch (DBGroupNotFoundException e) {
            return new CreateCustomerGroupResponse(DinnerBellCallbackStatus.FAILURE);
        } catch (DBProfanityException e) {
            return new CreateCustomerGroupResponse(DinnerBellCallbackStatus.PROFANITY);
        }
    }

    /**
     * Needs a current group and returns FAILURE before any back-end call without one. The group id
     * comes from the cached group, not from the caller, while dinnerBellOrderId and memberId are
     * passed straight through. On success the returned group replaces the cache and is tagged with
     * memberId as its requesting member adv id. A null result keeps the old cache and returns
     * FAILURE.
     */
    public Response<CustomerGroupCallback> deleteMemberFromCustomerGroup(Session session, String dinnerBellOrderId, String memberId) {
        if(null == mDinnerBellCustomer){
            return new CustomerGroupResponse(DinnerBellCallbackStatus.FAILURE);
        }
        try {
            String customerId = CustomerAgent.getCustomer(session).getCustomerId();
            DinnerBellCustomer deleteMember = mDateSource.deleteMemberFromCustomerGroup(session, mDinnerBellCustomer.getId(), dinnerBellOrderId, customerId, memberId);
            if(null == deleteMember){
                return new CustomerGroupResponse(DinnerBellCallbackStatus.FAILURE);
            }
            mDinnerBellCustomer = deleteMember;
            mDinnerBellCustomer.setRequestingMemberAdvId(memberId);
            return new CustomerGroupResponse(DinnerBellCallbackStatus.SUCCESS, deleteMember);
        } catch (DBForbiddenException e) {
            return new CustomerGroupResponse(DinnerBellCallbackStatus.FORBIDDEN);
        } catch (DBServiceDownException e) {
            return new CustomerGroupResponse(DinnerBellCallbackStatus.SERVICE_DOWN);
        } catch (DBBadRequestException e) {
            return new CustomerGroupResponse(DinnerBellCallbackStatus.BAD_REQUEST);
        } catch (DBGroupNotFoundException e) {
            return new CustomerGroupResponse(DinnerBellCallbackStatus.GROUP_NOT_FOUND);
        }
    }

    /**
     * Requires both an AuthorizedCustomer and a current group. The data-source call returns
     * nothing, so success is shown only by the absence of a caught exception. Every caught failure
     * leaves the cached group in place, so a retry targets the same group id. DBUnknownException
     * maps to FAILURE, like a missing precondition.
     */
    public Response<CustomerGroupCallback> deleteCustomerGroup(Session session, String requestingMemberAdvId) {
        Customer customer = CustomerAgent.getCustomer(session);
        if (!(customer instanceof AuthorizedCustomer) || null == mDinnerBellCustomer) {
            return new CustomerGroupResponse(DinnerBellCallbackStatus.FAILURE);
        }
        try {
            mDateSource.deleteCustomerGroup(session, mDinnerBellCustomer.getId(), customer.getCustomerId(), requestingMemberAdvId);
            // Once the cache is cleared, deleteMemberFromCustomerGroup, deleteCustomerGroup and
            // loadCustomerGroupsShareLink return FAILURE until another group is created, joined or
            // loaded.
            mDinnerBellCustomer = null;
            return new CustomerGroupResponse(DinnerBellCallbackStatus.SUCCESS);
        } catch (DBForbiddenException e) {
            return new CustomerGroupResponse(DinnerBellCallbackStatus.FORBIDDEN);
        } catch (DBServiceDownException e) {
            return new CustomerGroupResponse(DinnerBellCallbackStatus.SERVICE_DOWN);
        } catch (DBBadRequestException e) {
            return new CustomerGroupResponse(DinnerBellCallbackStatus.BAD_REQUEST);
        } catch (DBGroupNotFoundException e) {
            return new CustomerGroupResponse(DinnerBellCallbackStatus.GROUP_NOT_FOUND);
        } catch (DBUnknownException e) {
            return new CustomerGroupResponse(DinnerBellCallbackStatus.FAILURE);
        }
    }

    /**
     * Loads a group by an explicit id with no authorization check. On success it becomes the
     * current group and is tagged with memberAdvId. loadMemberJoinStatus depends on this side
     * effect, because it reads the member list from the cached field rather than from the
     * response.
     */
    public Response<CustomerGroupCallback> getCustomerGroup(Session session, String dinnerBellGroupId, String memberAdvId) {
        try {
            String customerId = CustomerAgent.getCustomer(session).getCustomerId();
            DinnerBellCustomer customer = mDateSource.getCustomerGroup(session, dinnerBellGroupId, customerId, memberAdvId);
            if(null == customer){
                return new CustomerGroupResponse(DinnerBellCallbackStatus.FAILURE);
            }
            mDinnerBellCustomer = customer;
            customer.setRequestingMemberAdvId(memberAdvId);
            return new CustomerGroupResponse(DinnerBellCallbackStatus.SUCCESS, customer);
        } catch (DBForbiddenException e) {
            return new CustomerGroupResponse(DinnerBellCallbackStatus.FORBIDDEN);
        } catch (DBServiceDownException e) {
            return new CustomerGroupResponse(DinnerBellCallbackStatus.SERVICE_DOWN);
        } catch (DBBadRequestException e) {
            return new CustomerGroupResponse(DinnerBellCallbackStatus.BAD_REQUEST);
        } catch (DBGroupNotFoundException e) {
            return new CustomerGroupResponse(DinnerBellCallbackStatus.GROUP_NOT_FOUND);
        }
    }

    /**
     * Joins through a share link, with the member details supplied whole by the caller; the
     * session customer id is not read here. The returned group becomes the current group, but
     * unlike getCustomerGroup no requesting member adv id is set on it.
     */
    public Response<CustomerGroupCallback> joinCustomerGroup(Session session, String shareLink, DinnerBellMemberDTO member) {
        try {
            DinnerBellCustomer customer = mDateSource.joinCustomerGroup(session, shareLink, member);
            if(null == customer){
                return new CustomerGroupResponse(DinnerBellCallbackStatus.FAILURE);
            }
            mDinnerBellCustomer = customer;
            return new CustomerGroupResponse(DinnerBellCallbackStatus.SUCCESS, customer);
        } catch (DBBadRequestException e) {
            return new CustomerGroupResponse(DinnerBellCallbackStatus.BAD_REQUEST);
        } catch (DBForbiddenException e) {
            return new CustomerGroupResponse(DinnerBellCallbackStatus.FORBIDDEN);
        } catch (DBServiceDownException e) {
            return new CustomerGroupResponse(DinnerBellCallbackStatus.SERVICE_DOWN);
        } catch (DBGroupNotFoundException e) {
            return new CustomerGroupResponse(DinnerBellCallbackStatus.GROUP_NOT_FOUND);
        }
    }

    /**
     * Asks the back end for the join link of the cached group. The refreshed group, which carries
     * the link in getUrlToJoinGroup, replaces the cache. Without a current group it returns
     * FAILURE at once.
     */
    public Response<CustomerGroupCallback> loadCustomerGroupsShareLink(Session session) {
        if (null == mDinnerBellCustomer) {
            return new CustomerGroupResponse(DinnerBellCallbackStatus.FAILURE);
        }
        try {
            String customerId = CustomerAgent.getCustomer(session).getCustomerId();
            DinnerBellCustomer customer = mDateSource.loadCustomerGroupShareLink(session, mDinnerBellCustomer.getId(), customerId);
            if(null == customer){
                return new CustomerGroupResponse(DinnerBellCallbackStatus.FAILURE);
            }
            mDinnerBellCustomer = customer;
            LogUtil.d(TAG, "dinner bell customer share link: " + mDinnerBellCustomer.getUrlToJoinGroup());
            return new CustomerGroupResponse(DinnerBellCallbackStatus.SUCCESS, customer);
        } catch (DBBadRequestException e) {
            return new CustomerGroupResponse(DinnerBellCallbackStatus.BAD_REQUEST);
        } catch (DBForbiddenException e) {
            return new CustomerGroupResponse(DinnerBellCallbackStatus.FORBIDDEN);
        } catch (DBServiceDownException e) {
            return new CustomerGroupResponse(DinnerBellCallbackStatus.SERVICE_DOWN);
        } catch (DBGroupNotFoundException e) {
            return new CustomerGroupResponse(DinnerBellCallbackStatus.GROUP_NOT_FOUND);
        }
    }

    /**
     * Only an AuthorizedCustomer may create an order. The created order becomes the current group
     * order, which ringDinnerBell and groupOrderMemberCheckIn then address by id.
     * DBGroupNotFoundException maps to FAILURE here, not GROUP_NOT_FOUND, so the caller's
     * onFailure handles it.
     */
    public Response<CustomerGroupOrdersCallback> createGroupOrder(Session session, DinnerBellCreateGroupOrderDTO dinnerBellGroup) {
        Customer customer = CustomerAgent.getCustomer(session);
        if (!(customer instanceof AuthorizedCustomer)) {
            return new CustomerGroupOrdersResponse(DinnerBellCallbackStatus.FAILURE);
        }
        try {
            DinnerBellGroupOrder dinnerBellOrder = mDateSource.createGroupOrder(session, dinnerBellGroup, customer.getCustomerId());
            if(null == dinnerBellOrder){
                return new CustomerGroupOrdersResponse(DinnerBellCallbackStatus.FAILURE);
            }
            mDinnerBellGroupOrder = dinnerBellOrder;
            LogUtil.d(TAG, "dinner bell customer group order id: "+ mDinnerBellGroupOrder.getId());
            return new CustomerGroupOrdersResponse(DinnerBellCallbackStatus.SUCCESS, dinnerBellOrder);
        } catch (DBForbiddenException e) {
            return new CustomerGroupOrdersResponse(DinnerBellCallbackStatus.FORBIDDEN);
        } catch (DBServiceDownException e) {
            return new CustomerGroupOrdersResponse(DinnerBellCallbackStatus.SERVICE_DOWN);
        } catch (DBBadRequestException e) {
            return new CustomerGroupOrdersResponse(DinnerBellCallbackStatus.BAD_REQUEST);
        } catch (DBGroupNotFoundException e) {
            return new CustomerGroupOrdersResponse(DinnerBellCallbackStatus.FAILURE);
        }
    }

    /**
     * Acts on the current group order, so an order must have been created, loaded or set first. If
     * there is no current order, or the customer is not an AuthorizedCustomer, it returns FAILURE
     * without contacting the back end.
     */
    public Response<CustomerGroupOrdersCallback> ringDinnerBell(Session session) {
        Customer customer = CustomerAgent.getCustomer(session);
        if (!(customer instanceof AuthorizedCustomer) || null == mDinnerBellGroupOrder) {
            return new CustomerGroupOrdersResponse(DinnerBellCallbackStatus.FAILURE);
        }
        try {
            // The id sent comes from the cached order. The reply then replaces the cache, so later
            // calls work on the order as the back end returned it.
            DinnerBellGroupOrder dinnerBellGroupOrder = mDateSource.ringDinnerBell(session, mDinnerBellGroupOrder.getId(), customer.getCustomerId());
            if(null == dinnerBellGroupOrder){
                return new CustomerGroupOrdersResponse(DinnerBellCallbackStatus.FAILURE);
            }
            mDinnerBellGroupOrder = dinnerBellGroupOrder;
            LogUtil.d(TAG, "dinner bell customer group order id: "+ mDinnerBellGroupOrder.getId());
            return new CustomerGroupOrdersResponse(DinnerBellCallbackStatus.SUCCESS, dinnerBellGroupOrder);
        } catch (DBBadRequestException e) {
            return new CustomerGroupOrdersResponse(DinnerBellCallbackStatus.BAD_REQUEST);
        } catch (DBForbiddenException e) {
            return new CustomerGroupOrdersResponse(DinnerBellCallbackStatus.FORBIDDEN);
        } catch (DBServiceDownException e) {
            return new CustomerGroupOrdersResponse(DinnerBellCallbackStatus.SERVICE_DOWN);
        } catch (DBGroupNotFoundException e) {
            return new CustomerGroupOrdersResponse(DinnerBellCallbackStatus.GROUP_NOT_FOUND);
        }
    }

    /**
     * Lists the session customer's groups without touching any cached state. A null list maps to
     * FAILURE and an empty list to GROUP_NOT_FOUND, so a SUCCESS response always holds at least
     * one group. loadCustomerStatus relies on that when it iterates the result.
     */
    public Response<CustomerGroupListCallback> getCustomerGroupList(Session session, String requestingMemberAdvId) {
        String customerId = CustomerAgent.getCustomer(session).getCustomerId();
        try {
            List<DinnerBellCustomerGroup> callBack = mDateSource.getCustomerGroupList(session, customerId, requestingMemberAdvId);
            if(null == callBack){
                return new CustomerGroupListResponse(DinnerBellCallbackStatus.FAILURE);
            }else if(callBack.isEmpty()){
                return new CustomerGroupListResponse(DinnerBellCallbackStatus.GROUP_NOT_FOUND);
            }
            return new CustomerGroupListResponse(DinnerBellCallbackStatus.SUCCESS, callBack);
        } catch (DBBadRequestException e) {
            return new CustomerGroupListResponse(DinnerBellCallbackStatus.BAD_REQUEST);
        } catch (DBForbiddenException e) {
            return new CustomerGroupListResponse(DinnerBellCallbackStatus.FORBIDDEN);
        } catch (DBServiceDownException e) {
            return new CustomerGroupListResponse(DinnerBellCallbackStatus.SERVICE_DOWN);
        } catch (DBGroupNotFoundException e) {
            return new CustomerGroupListResponse(DinnerBellCallbackStatus.GROUP_NOT_FOUND);
        }
    }

    public DinnerBellCustomer getDinnerBellCustomer(){
        return mDinnerBellCustomer;
    }

    /**
     * Installs an order obtained elsewhere as the current one, which ringDinnerBell and
     * groupOrderMemberCheckIn then act on. Passing null makes both of them return FAILURE.
     */
    public void setDinnerBellGroupOrder(DinnerBellGroupOrder dinnerBellGroupOrder) {
        mDinnerBellGroupOrder = dinnerBellGroupOrder;
    }

    public DinnerBellGroupOrder getDinnerBellGroupOrder(){
        return mDinnerBellGroupOrder;
    }

    /**
     * Uses the same mapping as getCustomerGroupList: null gives FAILURE and an empty list gives
     * GROUP_NOT_FOUND, so SUCCESS implies a non-empty list. That guarantee is what lets
     * loadMemberJoinStatus take element 0 without a size check. The cached order is not changed
     * here.
     */
    public Response<GroupOrderListCallback> getGroupOrderListByGroupId(Session session, String dinnerBellGroupId) {
        try {
            List<DinnerBellGroupOrder> orderList = mDateSource.getGroupOrderListByGroupId(session, dinnerBellGroupId);
            if(null == orderList ){
                return new GroupOrderListResponse(DinnerBellCallbackStatus.FAILURE);
            }else if(orderList.isEmpty()){
                return new GroupOrderListResponse(DinnerBellCallbackStatus.GROUP_NOT_FOUND);
            }
            return new GroupOrderListResponse(DinnerBellCallbackStatus.SUCCESS, orderList);
        } catch (DBBadRequestException e) {
            return new GroupOrderListResponse(DinnerBellCallbackStatus.BAD_REQUEST);
        } catch (DBForbiddenException e) {
            return new GroupOrderListResponse(DinnerBellCallbackStatus.FORBIDDEN);
        } catch (DBServiceDownException e) {
            return new GroupOrderListResponse(DinnerBellCallbackStatus.SERVICE_DOWN);
        } catch (DBGroupNotFoundException e) {
            return new GroupOrderListResponse(DinnerBellCallbackStatus.GROUP_NOT_FOUND);
        }
    }
    /**
     * Loads one order by id, makes it the current group order and tags it with
     * requestingMemberAdvId. groupOrderMemberCheckIn and ringDinnerBell can then act on it without
     * the caller passing the id again.
     */
    public Response<CustomerGroupOrdersCallback> getGroupOrderByGroupOrderId(Session session, String orderId, String requestingMemberAdvId) {
        String customerId = CustomerAgent.getCustomer(session).getCustomerId();
        try {
            DinnerBellGroupOrder order = mDateSource.getGroupOrderByGroupOrderId(session, orderId, customerId, requestingMemberAdvId);
            if(null == order){
                return new CustomerGroupOrdersResponse(DinnerBellCallbackStatus.FAILURE);
            }
            mDinnerBellGroupOrder = order;
            order.setRequestingMemberAdvId(requestingMemberAdvId);
            return new CustomerGroupOrdersResponse(DinnerBellCallbackStatus.SUCCESS, order);
        } catch (DBBadRequestException e) {
            return new CustomerGroupOrdersResponse(DinnerBellCallbackStatus.BAD_REQUEST);
        } catch (DBForbiddenException e) {
            return new CustomerGroupOrdersResponse(DinnerBellCallbackStatus.FORBIDDEN);
        } catch (DBServiceDownException e) {
            return new CustomerGroupOrdersResponse(DinnerBellCallbackStatus.SERVICE_DOWN);
        } catch (DBGroupNotFoundException e) {
            return new CustomerGroupOrdersResponse(DinnerBellCallbackStatus.GROUP_NOT_FOUND);
        }
    }

    /**
     * Works only on the current group order. It first looks in that order's attendance list for
     * the member's entry. The check-in request then carries the new attendance status and the
     * member name taken from that entry. If there is no current order or no matching entry, it
     * returns FAILURE without a back-end call.
     */
    public Response<CustomerGroupMemberCallback> groupOrderMemberCheckIn(Session session, MemberAttendance attendanceStatus, String requestingMemberAdvId) {
        if(null == mDinnerBellGroupOrder){
            return new CustomerGroupMemberResponse(DinnerBellCallbackStatus.FAILURE);
        }
        MemberCheckInDTO checkMember = null;
        for(DinnerBellGroupOrder.OrderAttendance checkIn : mDinnerBellGroupOrder.getOrderAttendance()){
            // The match ignores case, so advertisement ids that differ only in letter case still
            // match. The break keeps the first matching entry if several match.
            if(StringUtil.equalsIgnoreCase(checkIn.getAdvertisementId(), requestingMemberAdvId)){
                checkMember = new MemberCheckInDTO();
                checkMember.setAttendanceStatus(attendanceStatus);
                checkMember.setGroupMemberName(checkIn.getGroupMemberName());
                break;
            }
        }
        if(null == checkMember){
            return new CustomerGroupMemberResponse(DinnerBellCallbackStatus.FAILURE);
        }
        try {
            DinnerBellGroupOrder order = mDateSource.groupOrderMemberCheckIn(session, checkMember, mDinnerBellGroupOrder.getId(), requestingMemberAdvId);
            if(null == order){
                return new CustomerGroupMemberResponse(DinnerBellCallbackStatus.FAILURE);
            }
            // Replacing the cache after success means a later check-in searches the attendance
            // list as the back end last returned it.
            mDinnerBellGroupOrder = order;
            mDinnerBellGroupOrder.setRequestingMemberAdvId(requestingMemberAdvId);
            return new CustomerGroupMemberResponse(DinnerBellCallbackStatus.SUCCESS, order);
        } catch (DBBadRequestException e) {
            return new CustomerGroupMemberResponse(DinnerBellCallbackStatus.BAD_REQUEST);
        } catch (DBForbiddenException e) {
            return new CustomerGroupMemberResponse(DinnerBellCallbackStatus.FORBIDDEN);
        } catch (DBServiceDownException e) {
            return new CustomerGroupMemberResponse(DinnerBellCallbackStatus.SERVICE_DOWN);
        } catch (DBGroupNotFoundException e) {
            return new CustomerGroupMemberResponse(DinnerBellCallbackStatus.GROUP_NOT_FOUND);
        } catch (DBMemberNotFoundException e) {
            // Passes the name captured from the attendance entry, so onMemberNotFound can report
            // which member the back end did not find. checkMember cannot be null here, because the
            // method returned earlier in that case.
            return new CustomerGroupMemberResponse(DinnerBellCallbackStatus.MEMBER_NOT_FOUND, checkMember.getGroupMemberName());
        }
    }

    /**
     * Works out which state the session customer is in: owns no group, owns a group without the
     * given order, or owns a group with it. The current order is cleared first, so every return
     * except the active-order one leaves it null. For example, if the customer owns group G and
     * dinnerBellGroupOrderId is "ab12", an order in G whose key is "AB12" becomes the current
     * order and the result is CUSTOMER_WITH_ACTIVE_ORDER.
     */
    public Response<CustomerTrackCallback> loadCustomerStatus(Session session, String dinnerBellGroupOrderId, String requestingMemberAdvId) {
        mDinnerBellGroupOrder = null;
        Customer customer = CustomerAgent.getCustomer(session);
        if (!(customer instanceof AuthorizedCustomer)) {
            return new CustomerTrackResponse(DinnerBellCallbackStatus.NO_CUSTOMER);
        }
        // check for customer existence
        Response<CustomerGroupListCallback> groupList = getCustomerGroupList(session, requestingMemberAdvId);
        // When the customer has no groups, the result is NO_CUSTOMER. Any other non-success status
        // becomes plain FAILURE, and the owner check below is never reached.
        if(groupList.getStatus() == DinnerBellCallbackStatus.GROUP_NOT_FOUND){
            return new CustomerTrackResponse(DinnerBellCallbackStatus.NO_CUSTOMER);
        }else if(groupList.getStatus() != DinnerBellCallbackStatus.SUCCESS){
            return new CustomerTrackResponse(DinnerBellCallbackStatus.FAILURE);
        }
        // The collector stores the list passed to onSuccess, and the list is read straight after
        // execute. This code therefore relies on the executor having called onSuccess by the time
        // execute returns. Since the status is SUCCESS at this point, the list is non-empty.
        CustomerGroupListCallBack listCallBack = new CustomerGroupListCallBack(0);
        groupList.setCallback(listCallBack).execute();
        DinnerBellCustomerGroup dinnerBellCustomer = null;
        // Only a group the customer owns counts, and the first owned group in the list is used.
        // Being only a member of groups leads to NO_CUSTOMER.
        for(DinnerBellCustomerGroup customerGroup : listCallBack.groupList){
            if(customerGroup.isOwner()){
                dinnerBellCustomer = customerGroup;
                break;
            }
        }
        if(dinnerBellCustomer == null){
            return new CustomerTrackResponse(DinnerBellCallbackStatus.NO_CUSTOMER);
        }
        // check for active order
        if(StringUtil.isBlank(dinnerBellGroupOrderId)){
            return new CustomerTrackResponse(DinnerBellCallbackStatus.CUSTOMER_WITH_NO_ACTIVE_ORDER, dinnerBellCustomer, null);
        }
        Response<GroupOrderListCallback> dinnerBellOrderList = getGroupOrderListByGroupId(
                session, dinnerBellCustomer.getGroupId());
        if(dinnerBellOrderList.getStatus() == DinnerBellCallbackStatus.SUCCESS){
            GroupOrderListCallBack orderListCallBack = new GroupOrderListCallBack(0);
            dinnerBellOrderList.setCallback(orderListCallBack).execute();
            DinnerBellGroupOrder dinnerBellOrder = null;
            for(DinnerBellGroupOrder groupOrder : orderListCallBack.groupOrder){
                // Compares the caller's id with each order key, ignoring case, and takes the first
                // match. If no key matches, the owned group is reported as having no active order.
                if(dinnerBellGroupOrderId.equalsIgnoreCase(groupOrder.getOrderKey())){
                    dinnerBellOrder = groupOrder;
                    break;
                }
            }
            if(null == dinnerBellOrder){
                return new CustomerTrackResponse(DinnerBellCallbackStatus.CUSTOMER_WITH_NO_ACTIVE_ORDER, dinnerBellCustomer, null);
            }
            mDinnerBellGroupOrder = dinnerBellOrder;
            // For this status only the order is passed and the group argument is null.
            // onDinnerBellCustomerWithActiveOrder receives only the order, so nothing else is
            // needed.
            return new CustomerTrackResponse(DinnerBellCallbackStatus.CUSTOMER_WITH_ACTIVE_ORDER, null, dinnerBellOrder);
        }else if(dinnerBellOrderList.getStatus() == DinnerBellCallbackStatus.GROUP_NOT_FOUND){
            return new CustomerTrackResponse(DinnerBellCallbackStatus.CUSTOMER_WITH_NO_ACTIVE_ORDER, dinnerBellCustomer, null);
        }
        // GROUP_NOT_FOUND from the order lookup means the owned group has no orders, which is
        // handled as no active order above. Any other lookup failure ends here, and the group is
        // still passed along with FAILURE_ORDER_ACTIVE_CHECK.
        return new CustomerTrackResponse(DinnerBellCallbackStatus.FAILURE_ORDER_ACTIVE_CHECK, dinnerBellCustomer, null);
    }



    /**
     * Checks whether the member identified by memberAdvId belongs to the given group and whether
     * that group has an order. getCustomerGroup must succeed first, because it replaces
     * mDinnerBellCustomer, which is then read for the member list and the group id. The current
     * order is not cleared on entry, so the early returns leave any earlier order cached.
     */
    public Response<CustomerTrackCallback> loadMemberJoinStatus(Session session, String dinnerBellGroupId, String memberAdvId) {
        if(StringUtil.isBlank(memberAdvId)){
            return new CustomerTrackResponse(DinnerBellCallbackStatus.FAILURE);
        }
        Response<CustomerGroupCallback> dinnerBellCustomer = getCustomerGroup(
                session, dinnerBellGroupId, memberAdvId);
        if(dinnerBellCustomer.getStatus() == DinnerBellCallbackStatus.GROUP_NOT_FOUND){
            return new CustomerTrackResponse(DinnerBellCallbackStatus.NO_CUSTOMER);
        }else if(dinnerBellCustomer.getStatus() != DinnerBellCallbackStatus.SUCCESS){
            return new CustomerTrackResponse(DinnerBellCallbackStatus.FAILURE);
        }
        // Reads the cached group that getCustomerGroup has just replaced. A missing or empty
        // member list counts as NO_CUSTOMER.
        List<DinnerBellCustomer.Member> members = mDinnerBellCustomer.getMembers();
        if(members == null || members.isEmpty()){
            return new CustomerTrackResponse(DinnerBellCallbackStatus.NO_CUSTOMER);
        }
        DinnerBellCustomer.Member requestingMember = null;
        for(DinnerBellCustomer.Member member : members){
            // Membership is tested with exact, case-sensitive equality on the advertisement id.
            // groupOrderMemberCheckIn, by contrast, matches ignoring case.
            if(memberAdvId.equals(member.getAdvertisementId())){
                requestingMember = member;
                break;
            }
        }
        if(requestingMember == null){
            return new CustomerTrackResponse(DinnerBellCallbackStatus.NO_CUSTOMER);
        }
        Response<GroupOrderListCallback> dinnerBellOrderList = getGroupOrderListByGroupId(
                session, mDinnerBellCustomer.getId());
        if(dinnerBellOrderList.getStatus() == DinnerBellCallbackStatus.SUCCESS){
            GroupOrderListCallBack orderListCallBack = new GroupOrderListCallBack(0);
            dinnerBellOrderList.setCallback(orderListCallBack).execute();
            // SUCCESS guarantees a non-empty list, so the first order is taken as the active one.
            // No order key is compared here, unlike loadCustomerStatus.
            mDinnerBellGroupOrder = orderListCallBack.groupOrder.get(0);
            return new CustomerTrackResponse(DinnerBellCallbackStatus.CUSTOMER_WITH_ACTIVE_ORDER, null, mDinnerBellGroupOrder);
        }
        // Every non-SUCCESS status from the order lookup, failures included, ends here. The
        // one-argument constructor is used, so onDinnerBellCustomerNoActiveOrder receives a null
        // group.
        return new CustomerTrackResponse(DinnerBellCallbackStatus.CUSTOMER_WITH_NO_ACTIVE_ORDER);
    }

    /**
     * Sends the preference without reading the session customer or touching any cached state.
     * Success is the absence of a caught exception.
     */
    public Response<DinnerBellPushUpdateCallback> updatePushPreference(Session session, PushPreferenceDTO preference) {
        try {
            mDateSource.updatePushPreference(session, preference);
            return new DinnerBellPushUpdateResponse(DinnerBellCallbackStatus.SUCCESS);
        } catch (DBServiceDownException e) {
            return new DinnerBellPushUpdateResponse(DinnerBellCallbackStatus.SERVICE_DOWN);
        } catch (DBBadRequestException e) {
            return new DinnerBellPushUpdateResponse(DinnerBellCallbackStatus.BAD_REQUEST);
        } catch (DBUnknownException e) {
            return new DinnerBellPushUpdateResponse(DinnerBellCallbackStatus.FAILURE);
        }
    }

    /**
     * Status -404 reaches no callback method, so the caller is not notified of it.
     */
    class CreateCustomerGroupResponse extends Response<CreateCustomerGroupCallback> {

        /**
         * Group returned by the back end. Only the two-argument constructor sets it, and
         * createCustomerGroups uses that constructor only with SUCCESS, so the field is null for
         * every other status.
         */
        DinnerBellCustomer mCustomer;

        CreateCustomerGroupResponse(int status) {
            super(status);
        }

        CreateCustomerGroupResponse(int status, DinnerBellCustomer customer) {
            super(status);
            this.mCustomer = customer;
        }

        @Override
        public CallbackExecutor<CreateCustomerGroupCallback> setCallback(final CreateCustomerGroupCallback callback) {
            // Returns an executor that holds the callback and the status. When executed, it
            // switches on this response's status and calls the matching callback method. PROFANITY
            // and GROUP_NAME_ALREADY_EXISTS are handled only in this response type.
            return new CallbackExecutor<CreateCustomerGroupCallback>(callback, getStatus()) {
                @Override
                protected void execute(CreateCustomerGroupCallback callback) {
                    switch (CreateCustomerGroupResponse.this.getStatus()) {
                        case DinnerBellCallbackStatus.FAILURE:
                            callback.onFailure();
                            break;
                        case DinnerBellCallbackStatus.SUCCESS:
                            callback.onSuccess(mCustomer);
                            break;
                        case DinnerBellCallbackStatus.SERVICE_DOWN:
                            callback.onServiceDown();
                            break;
                        case DinnerBellCallbackStatus.GROUP_NAME_ALREADY_EXISTS:
                            callback.onGroupNameAlreadyExists();
                            break;
                        case DinnerBellCallbackStatus.FORBIDDEN:
                            callback.onForbidden();
                            break;
                        case DinnerBellCallbackStatus.BAD_REQUEST:
                            callback.onBadRequest();
                            break;
                        case DinnerBellCallbackStatus.GROUP_NOT_FOUND:
                            break;
                        case DinnerBellCallbackStatus.PROFANITY:
                            callback.onProfanityUsed();
                            break;
                        default:
                            break;
                    }
                }

            };
        }
    }

    /**
     * Shared result type for deleting a member, deleting a group, and getting, joining or loading
     * the share link of a group. mCustomer is set only together with SUCCESS. For a successful
     * deleteCustomerGroup it is still null, so onSuccess then receives null.
     */
    class CustomerGroupResponse extends Response<CustomerGroupCallback> {

        DinnerBellCustomer mCustomer;
        CustomerGroupResponse(int status) {
            super(status);
        }

        CustomerGroupResponse(int status, DinnerBellCustomer customer) {
            super(status);
            this.mCustomer = customer;
        }

        @Override
        public CallbackExecutor<CustomerGroupCallback> setCallback(final CustomerGroupCallback callback) {
            return new CallbackExecutor<CustomerGroupCallback>(callback, getStatus()) {
                @Override
                protected void execute(CustomerGroupCallback callback) {
                    // GROUP_NOT_FOUND, and any status without a case, return without calling the
                    // callback.
                    switch (CustomerGroupResponse.this.getStatus()) {
                        case DinnerBellCallbackStatus.FAILURE:
                            callback.onFailure();
                            break;
                        case DinnerBellCallbackStatus.SUCCESS:
                            callback.onSuccess(mCustomer);
                            break;
                        case DinnerBellCallbackStatus.SERVICE_DOWN:
                            callback.onServiceDown();
                            break;
                        case DinnerBellCallbackStatus.GROUP_NOT_FOUND:
                            break;
                        case DinnerBellCallbackStatus.FORBIDDEN:
                            callback.onForbidden();
                            break;
                        case DinnerBellCallbackStatus.BAD_REQUEST:
                            callback.onBadRequest();
                            break;
                    }
                }

            };
        }
    }

    /**
     * Result type for createGroupOrder, ringDinnerBell and getGroupOrderByGroupOrderId. The order
     * is present only with SUCCESS, and GROUP_NOT_FOUND reaches onGroupNotFound.
     */
    class CustomerGroupOrdersResponse extends Response<CustomerGroupOrdersCallback> {

        DinnerBellGroupOrder groupOrder;

        CustomerGroupOrdersResponse(int status) {
            super(status);
        }

        CustomerGroupOrdersResponse(int status, DinnerBellGroupOrder groupOrder) {
            super(status);
            this.groupOrder = groupOrder;
        }

        @Override
        public CallbackExecutor<CustomerGroupOrdersCallback> setCallback(final CustomerGroupOrdersCallback callback) {
            return new CallbackExecutor<CustomerGroupOrdersCallback>(callback, getStatus()) {
                @Override
                protected void execute(CustomerGroupOrdersCallback callback) {
                    switch (CustomerGroupOrdersResponse.this.getStatus()) {
                        case DinnerBellCallbackStatus.FAILURE:
                            callback.onFailure();
                            break;
                        case DinnerBellCallbackStatus.SUCCESS:
                            callback.onSuccess(groupOrder);
                            break;
                        case DinnerBellCallbackStatus.SERVICE_DOWN:
                            callback.onServiceDown();
                            break;
                        case DinnerBellCallbackStatus.GROUP_NOT_FOUND:
                            callback.onGroupNotFound();
                            break;
                        case DinnerBellCallbackStatus.FORBIDDEN:
                            callback.onForbidden();
                            break;
                        case DinnerBellCallbackStatus.BAD_REQUEST:
                            callback.onBadRequest();
                            break;
                    }
                }

            };
        }
    }
    /**
     * Statuses -1, 0, -404, -500, -403 and -400 each reach their own callback method.
     */
    class CustomerGroupListResponse extends Response<CustomerGroupListCallback> {

        /**
         * Holds the non-empty list with SUCCESS and null otherwise. loadCustomerStatus reads it
         * back through CustomerGroupListCallBack.
         */
        List<DinnerBellCustomerGroup> groupList;

        CustomerGroupListResponse(int status) {
            super(status);
        }

        CustomerGroupListResponse(int status, List<DinnerBellCustomerGroup> list) {
            super(status);
            groupList  = list;
        }

        @Override
        public CallbackExecutor<CustomerGroupListCallback> setCallback(final CustomerGroupListCallback callback) {
            return new CallbackExecutor<CustomerGroupListCallback>(callback, getStatus()) {
                @Override
                protected void execute(CustomerGroupListCallback callback) {
                    switch (CustomerGroupListResponse.this.getStatus()) {
                        case DinnerBellCallbackStatus.FAILURE:
                            callback.onFailure();
                            break;
                        case DinnerBellCallbackStatus.SUCCESS:
                            callback.onSuccess(groupList);
                            break;
                        case DinnerBellCallbackStatus.SERVICE_DOWN:
                            callback.onServiceDown();
                            break;
                        case DinnerBellCallbackStatus.GROUP_NOT_FOUND:
                            callback.onGroupNotFound();
                            break;
                        case DinnerBellCallbackStatus.FORBIDDEN:
                            callback.onForbidden();
                            break;
                        case DinnerBellCallbackStatus.BAD_REQUEST:
                            callback.onBadRequest();
                            break;
                    }
                }

            };
        }
    }
    /**
     * Dispatches like the group list response, but for orders. mOrderList is set only with
     * SUCCESS, after getGroupOrderListByGroupId has already checked that the list is non-empty.
     */
    class GroupOrderListResponse extends Response<GroupOrderListCallback> {

        List<DinnerBellGroupOrder> mOrderList;

        GroupOrderListResponse(int status) {
            super(status);
        }

        GroupOrderListResponse(int status, List<DinnerBellGroupOrder> list) {
            super(status);
            mOrderList = list;
        }

        @Override
        public CallbackExecutor<GroupOrderListCallback> setCallback(final GroupOrderListCallback callback) {
            return new CallbackExecutor<GroupOrderListCallback>(callback, getStatus()) {
                @Override
                protected void execute(GroupOrderListCallback callback) {
                    switch (GroupOrderListResponse.this.getStatus()) {
                        case DinnerBellCallbackStatus.FAILURE:
                            callback.onFailure();
                            break;
                        case DinnerBellCallbackStatus.SUCCESS:
                            callback.onSuccess(mOrderList);
                            break;
                        case DinnerBellCallbackStatus.SERVICE_DOWN:
                            callback.onServiceDown();
                            break;
                        case DinnerBellCallbackStatus.GROUP_NOT_FOUND:
                            callback.onGroupNotFound();
                            break;
                        case DinnerBellCallbackStatus.FORBIDDEN:
                            callback.onForbidden();
                            break;
                        case DinnerBellCallbackStatus.BAD_REQUEST:
                            callback.onBadRequest();
                            break;
                    }
                }

            };
        }
    }
    /**
     * The constructors pair a status with its payload: the order for SUCCESS, the member name for
     * MEMBER_NOT_FOUND, and nothing otherwise. Only the field that fits the status is set, so
     * onMemberNotFound receives the name captured before the back-end call.
     */
    class CustomerGroupMemberResponse extends Response<CustomerGroupMemberCallback> {

        DinnerBellGroupOrder groupOrder;
        String memberName;
        CustomerGroupMemberResponse(int status) {
            super(status);
        }

        CustomerGroupMemberResponse(int status, String memberName) {
            super(status);
            this.memberName = memberName;
        }

        CustomerGroupMemberResponse(int status, DinnerBellGroupOrder groupOrder) {
            super(status);
            this.groupOrder = groupOrder;
        }

        @Override
        public CallbackExecutor<CustomerGroupMemberCallback> setCallback(final CustomerGroupMemberCallback callback) {
            return new CallbackExecutor<CustomerGroupMemberCallback>(callback, getStatus()) {
                @Override
                protected void execute(CustomerGroupMemberCallback callback) {
                    switch (CustomerGroupMemberResponse.this.getStatus()) {
                        case DinnerBellCallbackStatus.FAILURE:
                            callback.onFailure();
                            break;
                        case DinnerBellCallbackStatus.SUCCESS:
                            callback.onSuccess(groupOrder);
                            break;
                        case DinnerBellCallbackStatus.SERVICE_DOWN:
                            callback.onServiceDown();
                            break;
                        case DinnerBellCallbackStatus.GROUP_NOT_FOUND:
                            callback.onGroupNotFound();
                            break;
                        case DinnerBellCallbackStatus.FORBIDDEN:
                            callback.onForbidden();
                            break;
                        case DinnerBellCallbackStatus.BAD_REQUEST:
                            callback.onBadRequest();
                            break;
                        case DinnerBellCallbackStatus.MEMBER_NOT_FOUND:
                            callback.onMemberNotFound(memberName);
                            break;
                    }
                }

            };
        }
    }
    /**
     * Carries the outcome of the two load methods. The group goes to onFailureCheckingActiveOrder
     * and onDinnerBellCustomerNoActiveOrder, and the order goes to
     * onDinnerBellCustomerWithActiveOrder; whichever one a status does not use is left null.
     * Statuses without a case, such as SUCCESS, call nothing, and neither load method produces
     * SUCCESS.
     */
    class CustomerTrackResponse extends Response<CustomerTrackCallback> {

        DinnerBellCustomerGroup customerGroup;
        DinnerBellGroupOrder groupOrder;

        CustomerTrackResponse(int status) {
            super(status);
        }

        CustomerTrackResponse(int status, DinnerBellCustomerGroup customerGroup, DinnerBellGroupOrder groupOrder) {
            super(status);
            this.customerGroup = customerGroup;
            this.groupOrder = groupOrder;
        }

        @Override
        public CallbackExecutor<CustomerTrackCallback> setCallback(final CustomerTrackCallback callback) {
            return new CallbackExecutor<CustomerTrackCallback>(callback, getStatus()) {
                @Override
                protected void execute(CustomerTrackCallback callback) {
                    switch (CustomerTrackResponse.this.getStatus()) {
                        case DinnerBellCallbackStatus.FAILURE:
                            callback.onFailure();
                            break;
                        case DinnerBellCallbackStatus.FAILURE_ORDER_ACTIVE_CHECK:
                            callback.onFailureCheckingActiveOrder(customerGroup);
                            break;
                        case DinnerBellCallbackStatus.CUSTOMER_WITH_NO_ACTIVE_ORDER:
                            callback.onDinnerBellCustomerNoActiveOrder(customerGroup);
                            break;
                        case DinnerBellCallbackStatus.CUSTOMER_WITH_ACTIVE_ORDER:
                            callback.onDinnerBellCustomerWithActiveOrder(groupOrder);
                            break;
                        case DinnerBellCallbackStatus.NO_CUSTOMER:
                            callback.onNoDinnerBellCustomer();
                            break;
                    }
                }

            };
        }
    }

    /**
     * Has no payload, so only the status matters. Statuses other than the four listed call
     * nothing.
     */
    class DinnerBellPushUpdateResponse extends Response<DinnerBellPushUpdateCallback> {
        public DinnerBellPushUpdateResponse(int status) {
            super(status);
        }

        @Override
        public CallbackExecutor<DinnerBellPushUpdateCallback> setCallback(final DinnerBellPushUpdateCallback callback) {
            return new CallbackExecutor<DinnerBellPushUpdateCallback>(callback, getStatus()) {
                @Override
                protected void execute(DinnerBellPushUpdateCallback callback) {
                    switch (DinnerBellPushUpdateResponse.this.getStatus()) {
                        case DinnerBellCallbackStatus.FAILURE:
                            callback.onFailure();
                            break;
                        case DinnerBellCallbackStatus.SUCCESS:
                            callback.onSuccess();
                            break;
                        case DinnerBellCallbackStatus.SERVICE_DOWN:
                            callback.onServiceDown();
                            break;
                        case DinnerBellCallbackStatus.BAD_REQUEST:
                            callback.onBadRequest();
                            break;
                        default:
                            break;
                    }
                }
            };
        }
    }

    /**
     * Private collector that the load methods use to read a list out of a Response. Only onSuccess
     * stores anything and every other method ignores its event, so groupOrder stays null unless a
     * SUCCESS response was executed. Both load methods execute it only after checking for SUCCESS.
     */
    private class GroupOrderListCallBack implements GroupOrderListCallback{

        List<DinnerBellGroupOrder> groupOrder;
        GroupOrderListCallBack(int success){
            this();
        }
        private GroupOrderListCallBack() {}

        @Override public void onSuccess(List<DinnerBellGroupOrder> orderList) {groupOrder = orderList;}
        @Override public void onGroupNotFound() {}
        @Override public void onServiceDown() {}
        @Override public void onForbidden() {}
        @Override public void onBadRequest() {}
        @Override public void onFailure() {}

    }
    /**
     * Same collector pattern for group lists. loadCustomerStatus executes it only after
     * getCustomerGroupList reported SUCCESS, so groupList then holds at least one group.
     */
    private class CustomerGroupListCallBack implements CustomerGroupListCallback{

        List<DinnerBellCustomerGroup> groupList;
        CustomerGroupListCallBack(int success){
            this();
        }
        private CustomerGroupListCallBack() {}

        @Override public void onSuccess(List<DinnerBellCustomerGroup> customer) {groupList = customer;}
        @Override public void onGroupNotFound() {}
        @Override public void onServiceDown() {}
        @Override public void onForbidden() {}
        @Override public void onBadRequest() {}
        @Override public void onFailure() {}

    }
}
