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

public class DinnerBellManager {
    private static final String TAG = DinnerBellManager.class.getSimpleName();

    private DinnerBellGroupOrder mDinnerBellGroupOrder;
    private DinnerBellCustomer mDinnerBellCustomer;

    private SpringCustomerGroupDataSource mDateSource;

    private static DinnerBellManager sManager;

    /**
     * The lazy initialization is not synchronized, so two threads calling this for the first time
     * at once could each build an instance. All cached group and order state lives on this single
     * instance.
     */
    public static DinnerBellManager getInstance(){
        if(sManager == null){
            sManager = new DinnerBellManager();
        }
        return sManager;
    }

    /**
     * Must be called before any request method, because every request goes through this data
     * source.
     */
    public void setUpDataSource(SpringCustomerGroupDataSource dataSource){
        mDateSource = dataSource;
    }

    /**
     * Only an authorized customer can create a group; a guest gets -1 without any request being
     * made. The customer id is sent as both the owner's id and the owner's push token.
     */
    public Response<CreateCustomerGroupCallback> createCustomerGroups(Session session, String dinnerBellGroupName, String ownerName) {
        Customer customer = CustomerAgent.getCustomer(session);
        if (!(customer instanceof AuthorizedCustomer)) {
            return new CreateCustomerGroupResponse(-1);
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
                return new CreateCustomerGroupResponse(-1);
            }
            mDinnerBellCustomer = dinnerBellCustomer;
            LogUtil.d(TAG, "dinner bell group id: "+ mDinnerBellCustomer.getId());
            return new CreateCustomerGroupResponse(0, dinnerBellCustomer);
        } catch (DBGroupAlreadyExistException e) {
            return new CreateCustomerGroupResponse(-409);
        } catch (DBForbiddenException e) {
            return new CreateCustomerGroupResponse(-403);
        } catch (DBServiceDownException e) {
            return new CreateCustomerGroupResponse(-500);
        } catch (DBBadRequestException e) {
            return new CreateCustomerGroupResponse(-400);
        } catch (DBGroupNotFoundException e) {
            // A group-not-found error during creation is reported as a plain failure (-1), not
            // -404.
            return new CreateCustomerGroupResponse(-1);
        } catch (DBProfanityException e) {
            return new CreateCustomerGroupResponse(-423);
        }
    }

    /**
     * Requires a group cached by an earlier create, get, join or share-link call; otherwise
     * returns -1 without any request. On success the cache is replaced with the group the server
     * returns.
     */
    public Response<CustomerGroupCallback> deleteMemberFromCustomerGroup(Session session, String dinnerBellOrderId, String memberId) {
        if(null == mDinnerBellCustomer){
            return new CustomerGroupResponse(-1);
        }
        try {
            String customerId = CustomerAgent.getCustomer(session).getCustomerId();
            DinnerBellCustomer deleteMember = mDateSource.deleteMemberFromCustomerGroup(session, mDinnerBellCustomer.getId(), dinnerBellOrderId, customerId, memberId);
            if(null == deleteMember){
                return new CustomerGroupResponse(-1);
            }
            mDinnerBellCustomer = deleteMember;
            // The requesting id is stamped on the returned group object. It is set to the removed
            // member's id, not the caller's.
            mDinnerBellCustomer.setRequestingMemberAdvId(memberId);
            return new CustomerGroupResponse(0, deleteMember);
        } catch (DBForbiddenException e) {
            return new CustomerGroupResponse(-403);
        } catch (DBServiceDownException e) {
            return new CustomerGroupResponse(-500);
        } catch (DBBadRequestException e) {
            return new CustomerGroupResponse(-400);
        } catch (DBGroupNotFoundException e) {
            return new CustomerGroupResponse(-404);
        }
    }

    public Response<CustomerGroupCallback> deleteCustomerGroup(Session session, String requestingMemberAdvId) {
        Customer customer = CustomerAgent.getCustomer(session);
        if (!(customer instanceof AuthorizedCustomer) || null == mDinnerBellCustomer) {
            return new CustomerGroupResponse(-1);
        }
        try {
            // The cached group is cleared only after the data source returns without throwing. On
            // any exception the cache is kept.
            mDateSource.deleteCustomerGroup(session, mDinnerBellCustomer.getId(), customer.getCustomerId(), requestingMemberAdvId);
            mDinnerBellCustomer = null;
            return new CustomerGroupResponse(0);
        } catch (DBForbiddenException e) {
            return new CustomerGroupResponse(-403);
        } catch (DBServiceDownException e) {
            return new CustomerGroupResponse(-500);
        } catch (DBBadRequestException e) {
            return new CustomerGroupResponse(-400);
        } catch (DBGroupNotFoundException e) {
            return new CustomerGroupResponse(-404);
        } catch (DBUnknownException e) {
            return new CustomerGroupResponse(-1);
        }
    }

    /**
     * This call does not check that the customer is authorized. A successful fetch replaces the
     * cached group, and later member and share-link calls rely on it.
     */
    public Response<CustomerGroupCallback> getCustomerGroup(Session session, String dinnerBellGroupId, String memberAdvId) {
        try {
            String customerId = CustomerAgent.getCustomer(session).getCustomerId();
            DinnerBellCustomer customer = mDateSource.getCustomerGroup(session, dinnerBellGroupId, customerId, memberAdvId);
            if(null == customer){
                return new CustomerGroupResponse(-1);
            }
            mDinnerBellCustomer = customer;
            customer.setRequestingMemberAdvId(memberAdvId);
            return new CustomerGroupResponse(0, customer);
        } catch (DBForbiddenException e) {
            return new CustomerGroupResponse(-403);
        } catch (DBServiceDownException e) {
            return new CustomerGroupResponse(-500);
        } catch (DBBadRequestException e) {
            return new CustomerGroupResponse(-400);
        } catch (DBGroupNotFoundException e) {
            return new CustomerGroupResponse(-404);
        }
    }

    /**
     * Joining through a share link needs no cached group, and the joined group becomes the cached
     * one.
     */
    public Response<CustomerGroupCallback> joinCustomerGroup(Session session, String shareLink, DinnerBellMemberDTO member) {
        try {
            DinnerBellCustomer customer = mDateSource.joinCustomerGroup(session, shareLink, member);
            if(null == customer){
                return new CustomerGroupResponse(-1);
            }
            mDinnerBellCustomer = customer;
            return new CustomerGroupResponse(0, customer);
        } catch (DBBadRequestException e) {
            return new CustomerGroupResponse(-400);
        } catch (DBForbiddenException e) {
            return new CustomerGroupResponse(-403);
        } catch (DBServiceDownException e) {
            return new CustomerGroupResponse(-500);
        } catch (DBGroupNotFoundException e) {
            return new CustomerGroupResponse(-404);
        }
    }

    /**
     * Needs a cached group, because the share link is loaded by the cached group's id. On success
     * the cache is replaced with the returned group.
     */
    public Response<CustomerGroupCallback> loadCustomerGroupsShareLink(Session session) {
        if (null == mDinnerBellCustomer) {
            return new CustomerGroupResponse(-1);
        }
        try {
            String customerId = CustomerAgent.getCustomer(session).getCustomerId();
            DinnerBellCustomer customer = mDateSource.loadCustomerGroupShareLink(session, mDinnerBellCustomer.getId(), customerId);
            if(null == customer){
                return new CustomerGroupResponse(-1);
            }
            mDinnerBellCustomer = customer;
            LogUtil.d(TAG, "dinner bell customer share link: " + mDinnerBellCustomer.getUrlToJoinGroup());
            return new CustomerGroupResponse(0, customer);
        } catch (DBBadRequestException e) {
            return new CustomerGroupResponse(-400);
        } catch (DBForbiddenException e) {
            return new CustomerGroupResponse(-403);
        } catch (DBServiceDownException e) {
            return new CustomerGroupResponse(-500);
        } catch (DBGroupNotFoundException e) {
            return new CustomerGroupResponse(-404);
        }
    }

    /**
     * Only an authorized customer can create an order. The created order becomes the cached order
     * that ringDinnerBell acts on.
     */
    public Response<CustomerGroupOrdersCallback> createGroupOrder(Session session, DinnerBellCreateGroupOrderDTO dinnerBellGroup) {
        Customer customer = CustomerAgent.getCustomer(session);
        if (!(customer instanceof AuthorizedCustomer)) {
            return new CustomerGroupOrdersResponse(-1);
        }
        try {
            DinnerBellGroupOrder dinnerBellOrder = mDateSource.createGroupOrder(session, dinnerBellGroup, customer.getCustomerId());
            if(null == dinnerBellOrder){
                return new CustomerGroupOrdersResponse(-1);
            }
            mDinnerBellGroupOrder = dinnerBellOrder;
            LogUtil.d(TAG, "dinner bell customer group order id: "+ mDinnerBellGroupOrder.getId());
            return new CustomerGroupOrdersResponse(0, dinnerBellOrder);
        } catch (DBForbiddenException e) {
            return new CustomerGroupOrdersResponse(-403);
        } catch (DBServiceDownException e) {
            return new CustomerGroupOrdersResponse(-500);
        } catch (DBBadRequestException e) {
            return new CustomerGroupOrdersResponse(-400);
        } catch (DBGroupNotFoundException e) {
            // Here a group-not-found error is reported as -1, not -404.
            return new CustomerGroupOrdersResponse(-1);
        }
    }

    /**
     * Rings the bell for the cached order only, so createGroupOrder, getGroupOrderByGroupOrderId
     * or setDinnerBellGroupOrder must have set it first.
     */
    public Response<CustomerGroupOrdersCallback> ringDinnerBell(Session session) {
        Customer customer = CustomerAgent.getCustomer(session);
        if (!(customer instanceof AuthorizedCustomer) || null == mDinnerBellGroupOrder) {
            return new CustomerGroupOrdersResponse(-1);
        }
        try {
            DinnerBellGroupOrder dinnerBellGroupOrder = mDateSource.ringDinnerBell(session, mDinnerBellGroupOrder.getId(), customer.getCustomerId());
            if(null == dinnerBellGroupOrder){
                return new CustomerGroupOrdersResponse(-1);
            }
            mDinnerBellGroupOrder = dinnerBellGroupOrder;
            LogUtil.d(TAG, "dinner bell customer group order id: "+ mDinnerBellGroupOrder.getId());
            return new CustomerGroupOrdersResponse(0, dinnerBellGroupOrder);
        } catch (DBBadRequestException e) {
            return new CustomerGroupOrdersResponse(-400);
        } catch (DBForbiddenException e) {
            return new CustomerGroupOrdersResponse(-403);
        } catch (DBServiceDownException e) {
            return new CustomerGroupOrdersResponse(-500);
        } catch (DBGroupNotFoundException e) {
            return new CustomerGroupOrdersResponse(-404);
        }
    }

    /**
     * A null list means failure (-1), and an empty list is reported as -404, the same as a
     * group-not-found error. loadCustomerStatus depends on this.
     */
    public Response<CustomerGroupListCallback> getCustomerGroupList(Session session, String requestingMemberAdvId) {
        String customerId = CustomerAgent.getCustomer(session).getCustomerId();
        try {
            List<DinnerBellCustomerGroup> callBack = mDateSource.getCustomerGroupList(session, customerId, requestingMemberAdvId);
            if(null == callBack){
                return new CustomerGroupListResponse(-1);
            }else if(callBack.isEmpty()){
                return new CustomerGroupListResponse(-404);
            }
            return new CustomerGroupListResponse(0, callBack);
        } catch (DBBadRequestException e) {
            return new CustomerGroupListResponse(-400);
        } catch (DBForbiddenException e) {
            return new CustomerGroupListResponse(-403);
        } catch (DBServiceDownException e) {
            return new CustomerGroupListResponse(-500);
        } catch (DBGroupNotFoundException e) {
            return new CustomerGroupListResponse(-404);
        }
    }

    public DinnerBellCustomer getDinnerBellCustomer(){
        return mDinnerBellCustomer;
    }

    public void setDinnerBellGroupOrder(DinnerBellGroupOrder dinnerBellGroupOrder) {
        mDinnerBellGroupOrder = dinnerBellGroupOrder;
    }

    public DinnerBellGroupOrder getDinnerBellGroupOrder(){
        return mDinnerBellGroupOrder;
    }

    /**
     * As with getCustomerGroupList, an empty order list becomes -404, so a 0 status always carries
     * at least one order.
     */
    public Response<GroupOrderListCallback> getGroupOrderListByGroupId(Session session, String dinnerBellGroupId) {
        try {
            List<DinnerBellGroupOrder> orderList = mDateSource.getGroupOrderListByGroupId(session, dinnerBellGroupId);
            if(null == orderList ){
                return new GroupOrderListResponse(-1);
            }else if(orderList.isEmpty()){
                return new GroupOrderListResponse(-404);
            }
            return new GroupOrderListResponse(0, orderList);
        } catch (DBBadRequestException e) {
            return new GroupOrderListResponse(-400);
        } catch (DBForbiddenException e) {
            return new GroupOrderListResponse(-403);
        } catch (DBServiceDownException e) {
            return new GroupOrderListResponse(-500);
        } catch (DBGroupNotFoundException e) {
            return new GroupOrderListResponse(-404);
        }
    }
    /**
     * On success the fetched order replaces the cached order and is stamped with the requesting
     * member's advertisement id.
     */
    public Response<CustomerGroupOrdersCallback> getGroupOrderByGroupOrderId(Session session, String orderId, String requestingMemberAdvId) {
        String customerId = CustomerAgent.getCustomer(session).getCustomerId();
        try {
            DinnerBellGroupOrder order = mDateSource.getGroupOrderByGroupOrderId(session, orderId, customerId, requestingMemberAdvId);
            if(null == order){
                return new CustomerGroupOrdersResponse(-1);
            }
            mDinnerBellGroupOrder = order;
            order.setRequestingMemberAdvId(requestingMemberAdvId);
            return new CustomerGroupOrdersResponse(0, order);
        } catch (DBBadRequestException e) {
            return new CustomerGroupOrdersResponse(-400);
        } catch (DBForbiddenException e) {
            return new CustomerGroupOrdersResponse(-403);
        } catch (DBServiceDownException e) {
            return new CustomerGroupOrdersResponse(-500);
        } catch (DBGroupNotFoundException e) {
            return new CustomerGroupOrdersResponse(-404);
        }
    }

    public Response<CustomerGroupMemberCallback> groupOrderMemberCheckIn(Session session, MemberAttendance attendanceStatus, String requestingMemberAdvId) {
        if(null == mDinnerBellGroupOrder){
            return new CustomerGroupMemberResponse(-1);
        }
        MemberCheckInDTO checkMember = null;
        // The check-in is only sent when the requesting advertisement id appears in the cached
        // order's attendance. The member name is copied from that attendance entry.
        for(DinnerBellGroupOrder.OrderAttendance checkIn : mDinnerBellGroupOrder.getOrderAttendance()){
            if(StringUtil.equalsIgnoreCase(checkIn.getAdvertisementId(), requestingMemberAdvId)){
                checkMember = new MemberCheckInDTO();
                checkMember.setAttendanceStatus(attendanceStatus);
                checkMember.setGroupMemberName(checkIn.getGroupMemberName());
                break;
            }
        }
        if(null == checkMember){
            return new CustomerGroupMemberResponse(-1);
        }
        try {
            DinnerBellGroupOrder order = mDateSource.groupOrderMemberCheckIn(session, checkMember, mDinnerBellGroupOrder.getId(), requestingMemberAdvId);
            if(null == order){
                return new CustomerGroupMemberResponse(-1);
            }
            mDinnerBellGroupOrder = order;
            mDinnerBellGroupOrder.setRequestingMemberAdvId(requestingMemberAdvId);
            return new CustomerGroupMemberResponse(0, order);
        } catch (DBBadRequestException e) {
            return new CustomerGroupMemberResponse(-400);
        } catch (DBForbiddenException e) {
            return new CustomerGroupMemberResponse(-403);
        } catch (DBServiceDownException e) {
            return new CustomerGroupMemberResponse(-500);
        } catch (DBGroupNotFoundException e) {
            return new CustomerGroupMemberResponse(-404);
        } catch (DBMemberNotFoundException e) {
            // The member name recorded before the call is passed along, so onMemberNotFound can
            // say which member was not found.
            return new CustomerGroupMemberResponse(-405, checkMember.getGroupMemberName());
        }
    }

    public Response<CustomerTrackCallback> loadCustomerStatus(Session session, String dinnerBellGroupOrderId, String requestingMemberAdvId) {
        // The cached order is cleared first, so every early return leaves no stale order behind.
        // It is set again only when a matching order is found.
        mDinnerBellGroupOrder = null;
        Customer customer = CustomerAgent.getCustomer(session);
        if (!(customer instanceof AuthorizedCustomer)) {
            return new CustomerTrackResponse(3);
        }
        // check for customer existence
        Response<CustomerGroupListCallback> groupList = getCustomerGroupList(session, requestingMemberAdvId);
        // getCustomerGroupList reports both an empty list and a group-not-found error as -404, so
        // either one means this customer has no dinner bell group and maps to status 3.
        if(groupList.getStatus() == -404){
            return new CustomerTrackResponse(3);
        }else if(groupList.getStatus() != 0){
            return new CustomerTrackResponse(-1);
        }
        // The constructor argument is ignored. The helper only captures the list delivered to
        // onSuccess, and execute runs it at once here because status 0 was already confirmed
        // above.
        CustomerGroupListCallBack listCallBack = new CustomerGroupListCallBack(0);
        groupList.setCallback(listCallBack).execute();
        DinnerBellCustomerGroup dinnerBellCustomer = null;
        // Only a group the customer owns counts. A customer who only belongs to other groups is
        // treated the same as having no group at all.
        for(DinnerBellCustomerGroup customerGroup : listCallBack.groupList){
            if(customerGroup.isOwner()){
                dinnerBellCustomer = customerGroup;
                break;
            }
        }
        if(dinnerBellCustomer == null){
            return new CustomerTrackResponse(3);
        }
        // check for active order
        if(StringUtil.isBlank(dinnerBellGroupOrderId)){
            return new CustomerTrackResponse(1, dinnerBellCustomer, null);
        }
        Response<GroupOrderListCallback> dinnerBellOrderList = getGroupOrderListByGroupId(
                session, dinnerBellCustomer.getGroupId());
        if(dinnerBellOrderList.getStatus() == 0){
            GroupOrderListCallBack orderListCallBack = new GroupOrderListCallBack(0);
            dinnerBellOrderList.setCallback(orderListCallBack).execute();
            DinnerBellGroupOrder dinnerBellOrder = null;
            for(DinnerBellGroupOrder groupOrder : orderListCallBack.groupOrder){
                // Order keys are compared without regard to case. If no key matches, the result is
                // status 1 (no active order), not an error.
                if(dinnerBellGroupOrderId.equalsIgnoreCase(groupOrder.getOrderKey())){
                    dinnerBellOrder = groupOrder;
                    break;
                }
            }
            if(null == dinnerBellOrder){
                return new CustomerTrackResponse(1, dinnerBellCustomer, null);
            }
            mDinnerBellGroupOrder = dinnerBellOrder;
            // Status 2 carries only the order and passes a null group, while statuses 1 and -2
            // carry only the group.
            return new CustomerTrackResponse(2, null, dinnerBellOrder);
        }else if(dinnerBellOrderList.getStatus() == -404){
            return new CustomerTrackResponse(1, dinnerBellCustomer, null);
        }
        return new CustomerTrackResponse(-2, dinnerBellCustomer, null);
    }



    public Response<CustomerTrackCallback> loadMemberJoinStatus(Session session, String dinnerBellGroupId, String memberAdvId) {
        if(StringUtil.isBlank(memberAdvId)){
            return new CustomerTrackResponse(-1);
        }
        Response<CustomerGroupCallback> dinnerBellCustomer = getCustomerGroup(
                session, dinnerBellGroupId, memberAdvId);
        if(dinnerBellCustomer.getStatus() == -404){
            return new CustomerTrackResponse(3);
        }else if(dinnerBellCustomer.getStatus() != 0){
            return new CustomerTrackResponse(-1);
        }
        // mDinnerBellCustomer is read here because the successful getCustomerGroup call above has
        // just replaced it with the fetched group.
        List<DinnerBellCustomer.Member> members = mDinnerBellCustomer.getMembers();
        if(members == null || members.isEmpty()){
            return new CustomerTrackResponse(3);
        }
        DinnerBellCustomer.Member requestingMember = null;
        for(DinnerBellCustomer.Member member : members){
            // This match is case-sensitive, unlike the case-insensitive advertisement id match in
            // groupOrderMemberCheckIn.
            if(memberAdvId.equals(member.getAdvertisementId())){
                requestingMember = member;
                break;
            }
        }
        if(requestingMember == null){
            return new CustomerTrackResponse(3);
        }
        Response<GroupOrderListCallback> dinnerBellOrderList = getGroupOrderListByGroupId(
                session, mDinnerBellCustomer.getId());
        if(dinnerBellOrderList.getStatus() == 0){
            GroupOrderListCallBack orderListCallBack = new GroupOrderListCallBack(0);
            dinnerBellOrderList.setCallback(orderListCallBack).execute();
            // Status 0 guarantees a non-empty list, because an empty list is reported as -404. The
            // first order in the list is taken as the active one.
            mDinnerBellGroupOrder = orderListCallBack.groupOrder.get(0);
            return new CustomerTrackResponse(2, null, mDinnerBellGroupOrder);
        }
        // Every non-zero order-list status, including service failures, is reported as "no active
        // order" here.
        return new CustomerTrackResponse(1);
    }

    /**
     * Only service-down, bad-request and unknown errors are caught here, each mapped to its own
     * status.
     */
    public Response<DinnerBellPushUpdateCallback> updatePushPreference(Session session, PushPreferenceDTO preference) {
        try {
            mDateSource.updatePushPreference(session, preference);
            return new DinnerBellPushUpdateResponse(0);
        } catch (DBServiceDownException e) {
            return new DinnerBellPushUpdateResponse(-500);
        } catch (DBBadRequestException e) {
            return new DinnerBellPushUpdateResponse(-400);
        } catch (DBUnknownException e) {
            return new DinnerBellPushUpdateResponse(-1);
        }
    }

    /**
     * Statuses -500 and -404 reach no callback method, so the caller is not notified of them.
     */
    class CreateCustomerGroupResponse extends Response<CreateCustomerGroupCallback> {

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
            return new CallbackExecutor<CreateCustomerGroupCallback>(callback, getStatus()) {
                @Override
                protected void execute(CreateCustomerGroupCallback callback) {
                    switch (CreateCustomerGroupResponse.this.getStatus()) {
                        case -1:
                            callback.onFailure();
                            break;
                        case 0:
                            callback.onSuccess(mCustomer);
                            break;
                        // A service-down error is swallowed silently here, unlike in the other
                        // response types.
                        case -500:
                            break;
                        case -409:
                            callback.onGroupNameAlreadyExists();
                            break;
                        case -403:
                            callback.onForbidden();
                            break;
                        case -400:
                            callback.onBadRequest();
                            break;
                        case -404:
                            break;
                        case -423:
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
     * Status -404 and any unlisted status call no callback method.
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
                    switch (CustomerGroupResponse.this.getStatus()) {
                        case -1:
                            callback.onFailure();
                            break;
                        case 0:
                            callback.onSuccess(mCustomer);
                            break;
                        case -500:
                            callback.onServiceDown();
                            break;
                        case -404:
                            break;
                        case -403:
                            callback.onForbidden();
                            break;
                        case -400:
                            callback.onBadRequest();
                            break;
                    }
                }

            };
        }
    }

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
                        case -1:
                            callback.onFailure();
                            break;
                        case 0:
                            callback.onSuccess(groupOrder);
                            break;
                        case -500:
                            callback.onServiceDown();
                            break;
                        case -404:
                            callback.onGroupNotFound();
                            break;
                        case -403:
                            callback.onForbidden();
                            break;
                        case -400:
                            callback.onBadRequest();
                            break;
                    }
                }

            };
        }
    }
    /**
     * Only statuses -1, 0 and -404 reach the callback; -500, -403 and -400 are dropped without
     * notice.
     */
    class CustomerGroupListResponse extends Response<CustomerGroupListCallback> {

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
                        case -1:
                            callback.onFailure();
                            break;
                        case 0:
                            callback.onSuccess(groupList);
                            break;
                        case -500:
                            break;
                        case -404:
                            callback.onGroupNotFound();
                            break;
                        case -403:
                            break;
                        case -400:
                            break;
                    }
                }

            };
        }
    }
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
                        case -1:
                            callback.onFailure();
                            break;
                        case 0:
                            callback.onSuccess(mOrderList);
                            break;
                        case -500:
                            callback.onServiceDown();
                            break;
                        case -404:
                            callback.onGroupNotFound();
                            break;
                        case -403:
                            callback.onForbidden();
                            break;
                        case -400:
                            callback.onBadRequest();
                            break;
                    }
                }

            };
        }
    }
    /**
     * Status -405 exists only in this response type and carries the member name from the failed
     * check-in.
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
                        case -1:
                            callback.onFailure();
                            break;
                        case 0:
                            callback.onSuccess(groupOrder);
                            break;
                        case -500:
                            callback.onServiceDown();
                            break;
                        case -404:
                            callback.onGroupNotFound();
                            break;
                        case -403:
                            callback.onForbidden();
                            break;
                        case -400:
                            callback.onBadRequest();
                            break;
                        case -405:
                            callback.onMemberNotFound(memberName);
                            break;
                    }
                }

            };
        }
    }
    /**
     * The status codes are: -1 lookup failed, -2 the order check failed but the group is known, 1
     * the customer has a group but no active order, 2 an active order was found, 3 the customer
     * has no group.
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
                        case -1:
                            callback.onFailure();
                            break;
                        case -2:
                            callback.onFailureCheckingActiveOrder(customerGroup);
                            break;
                        case 1:
                            callback.onDinnerBellCustomerNoActiveOrder(customerGroup);
                            break;
                        case 2:
                            callback.onDinnerBellCustomerWithActiveOrder(groupOrder);
                            break;
                        case 3:
                            callback.onNoDinnerBellCustomer();
                            break;
                    }
                }

            };
        }
    }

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
                        case -1:
                            callback.onFailure();
                            break;
                        case 0:
                            callback.onSuccess();
                            break;
                        case -500:
                            callback.onServiceDown();
                            break;
                        case -400:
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
     * Captures the list synchronously for internal use, and ignores every failure path because the
     * caller checks the status first.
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
     * Like GroupOrderListCallBack, this only records the list passed to onSuccess.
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
