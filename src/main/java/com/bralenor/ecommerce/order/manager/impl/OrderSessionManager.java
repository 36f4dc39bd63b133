package com.bralenor.ecommerce.order.manager.impl;

import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.ecommerce.order.data.DataProvider;
import com.bralenor.ecommerce.order.error.ErrorType;
import com.bralenor.ecommerce.order.error.PlaceOrderErrorCode;
import com.bralenor.ecommerce.order.error.PriceOrderErrorCode;
import com.bralenor.ecommerce.order.exception.UnauthenticatedProcessException;
import com.bralenor.ecommerce.order.exception.UnauthorizedProcessException;
import com.bralenor.ecommerce.order.manager.OrderManager;
import com.bralenor.ecommerce.order.manager.StoreManager;
import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.LoadStoreCallback;
import com.bralenor.ecommerce.order.manager.callback.LoadStoreCouponCallback;
import com.bralenor.ecommerce.order.manager.callback.LocateDeliveryStoreCallback;
import com.bralenor.ecommerce.order.manager.callback.NewCarryoutOrderCallback;
import com.bralenor.ecommerce.order.manager.callback.NewDeliveryOrderCallback;
import com.bralenor.ecommerce.order.manager.callback.NewHotspotDeliveryOrderCallback;
import com.bralenor.ecommerce.order.manager.callback.NewOrderFromHistoricalOrderCallback;
import com.bralenor.ecommerce.order.manager.callback.PlaceOrderCallback;
import com.bralenor.ecommerce.order.manager.callback.PriceOrderCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.manager.callback.ValidateOrderCallback;
import com.bralenor.ecommerce.order.models.coupon.Coupon;
import com.bralenor.ecommerce.order.models.coupon.CouponTags;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.customer.Customer;
import com.bralenor.ecommerce.order.models.customer.CustomerAddress;
import com.bralenor.ecommerce.order.models.dto.BraintreePaymentsPlaceOrderDTO;
import com.bralenor.ecommerce.order.models.dto.OrderDTO;
import com.bralenor.ecommerce.order.models.dto.PricePlaceOrderDTO;
import com.bralenor.ecommerce.order.models.menu.Variant;
import com.bralenor.ecommerce.order.models.order.DPZSource;
import com.bralenor.ecommerce.order.models.order.HistoricalOrder;
import com.bralenor.ecommerce.order.models.order.Notifications;
import com.bralenor.ecommerce.order.models.order.OrderCoupon;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.models.storelocator.Hotspot;
import com.bralenor.ecommerce.order.models.storelocator.LocatorStore;
import com.bralenor.ecommerce.order.util.CollectionUtil;
import com.bralenor.ecommerce.order.util.OrderUtil;
import com.bralenor.ecommerce.order.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lombok.Generated;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class OrderSessionManager extends SessionManager implements OrderManager {

    private static final int ORDER_FAILURE = -1;
    private static final int ORDER_SUCCESS = 0;
    private static final int ORDER_WARNING = 1;
    @Generated
    private static final Logger LOGGER = LoggerFactory.getLogger(OrderSessionManager.class);

    public OrderSessionManager(Session session) {
        super(session);
    }


    @Override
    public Response<PlaceOrderCallback> placeOrder(String sourceOrgUri, DPZSource source) {
        return placeOrder(sourceOrgUri, source, null);
    }

    @Override
    public Response<ValidateOrderCallback> validateOrder() {
        return validateOrder(DPZSource.UNKNOWN);
    }

    @Override
    public Response<PlaceOrderCallback> placeOrder(String sourceOrgUri, DPZSource source, String paymentReference) {

        LOGGER.debug("placeOrder(sourceOrgUri={})", sourceOrgUri);
        OrderDTO order = OrderUtil.createOrderFromSessionForPlacing(getSession());
        if (StringUtil.isNotBlank(sourceOrgUri)) {
            order.setSourceOrganizationURI(sourceOrgUri);
        }

        PricePlaceOrderDTO placeOrderDTO;
        try {
            placeOrderDTO = DataProvider.getPowerDataSource().placeOrder(getSession().getMarket(), getSession().getLocale(), CustomerAgent.getCustomer(getSession()), order, source, paymentReference);
        } catch (UnauthorizedProcessException e) {
            LOGGER.info("placeOrder() unauthorized", e);
            return new PlaceOrderResponse(CallbackExecutor.STATUS_UNAUTHORIZED);
        } catch (UnauthenticatedProcessException e) {
            LOGGER.info("placeOrder() unauthenticated", e);
            return new PlaceOrderResponse(CallbackExecutor.STATUS_UNAUTHENTICATED);
        }
        if (placeOrderDTO == null) {
            return new PlaceOrderResponse(2);
        }
        return handlePlaceOrderResponse(placeOrderDTO);
    }

    @Override
    public Response<ValidateOrderCallback> validateOrder(DPZSource source) {

        LOGGER.debug("validateOrder()");
        OrderDTO order = OrderUtil.createOrderFromSessionForPricing(getSession());
        PricePlaceOrderDTO priceOrderDTO = DataProvider.getPowerDataSource().validateOrder(getSession().getMarket(), getSession().getLocale(), order, source);

        if (priceOrderDTO == null) {
            return new ValidateOrderResponse(ValidateOrderCallback.VALIDATE_REQUEST_FAILURE);
        }

        order = priceOrderDTO.getOrder();
        // a failed response status counts as a failed order
        switch (priceOrderDTO.getStatus() == ORDER_FAILURE ? ORDER_FAILURE : Integer.signum(order.getStatus())) {
            case ORDER_FAILURE:
                PriceOrderErrorCode errorCode = OrderUtil.getPriceErrorCode(order.getStatusItems());
                return new ValidateOrderResponse(
                        ValidateOrderCallback.VALIDATE_FAILURE,
                        errorCode,
                        priceOrderDTO);

            case ORDER_WARNING:

                OrderUtil.persistPricedOrderInSession(getSession(), priceOrderDTO);
                LOGGER.debug("warning");
                List<PriceOrderErrorCode> warningErrorCodes = OrderUtil.getPriceErrorCodeForWarning(order.getStatusItems());

                if (!warningErrorCodes.isEmpty()) {
                    return new ValidateOrderResponse(
                            ValidateOrderCallback.VALIDATE_WARNING,
                            warningErrorCodes,
                            priceOrderDTO);
                }
                return new ValidateOrderResponse(ValidateOrderCallback.VALIDATE_SUCCESS, priceOrderDTO);

            case ORDER_SUCCESS:
                OrderUtil.persistPricedOrderInSession(getSession(), priceOrderDTO);
                return new ValidateOrderResponse(ValidateOrderCallback.VALIDATE_SUCCESS, priceOrderDTO);

            default:
                return null;
        }
    }

    //Handle New Carryout Order Start
    private Response<NewCarryoutOrderCallback> handleNewCarryoutOrder(String storeId) {
        Session session = getSession();
        StoreManager storeManager = DominosSDK.getManagerFactory().getStoreManager(session);
        ServiceMethod serviceMethod = ServiceMethod.CARRYOUT;
        Response<LoadStoreCallback> response = storeManager.loadStore(storeId, serviceMethod);
        NewOrderLoadStoreCallback callback = new NewOrderLoadStoreCallback();
        response.setCallback(callback)
                .execute();
        switch (response.getStatus()) {
            case 0: // store loaded
                OrderUtil.clearSessionForNewOrder(session);
                session.setCurrentDeliveryAddress(null);
                session.getOrderData().setServiceMethod(serviceMethod);
                return handleNewCarryoutOrderCreated(callback.isStoreOpen);
            case -4: // carryout unavailable
                return new NewCarryoutOrderResponse(4, callback.storePhoneNumber);
            case -1: // store offline
                return new NewCarryoutOrderResponse(1, callback.storePhoneNumber);
            case -2: // store closed
                return new NewCarryoutOrderResponse(2);
            default:
                return new NewCarryoutOrderResponse(7);
        }
    }

    private Response<NewCarryoutOrderCallback> handleNewCarryoutOrderCreated(boolean isStoreOpen) {
        if (DominosSDK.getConfiguration().isClearCartOnNewOrder()) {
            getSession().setOrderCoupons(null);
            getSession().setOrderProducts(null);
            getSession().getCouponMap().clear();
            return new NewCarryoutOrderResponse(0, isStoreOpen);
        } else {
            List<OrderProduct> orderProducts = validateProducts();
            List<OrderCoupon> orderCoupons = validateCoupons();
            return new NewCarryoutOrderResponse(0, isStoreOpen, orderProducts, orderCoupons);
        }
    }
    //Handle New Carryout Order end

    //Handle New Delivery Order Start
    private Response<NewDeliveryOrderCallback> handleNewDeliveryOrder(String storeId, CustomerAddress customerAddress) {
        Session session = getSession();
        StoreManager storeManager = DominosSDK.getManagerFactory().getStoreManager(session);
        ServiceMethod serviceMethod = ServiceMethod.DELIVERY;
        Response<LoadStoreCallback> response = storeManager.loadStore(storeId, serviceMethod);
        NewOrderLoadStoreCallback callback = new NewOrderLoadStoreCallback();
        response.setCallback(callback)
                .execute();
        switch (response.getStatus()) {
            case 0: // store loaded
                OrderUtil.clearSessionForNewOrder(session);
                session.setCurrentDeliveryAddress(customerAddress);
                session.getOrderData().setServiceMethod(serviceMethod);
                return handleNewDeliveryOrderCreated(callback.isStoreOpen);
            case -5: // delivery unavailable
                return new NewDeliveryOrderResponse(5, callback.storePhoneNumber, customerAddress);
            case -1: // store offline
                return new NewDeliveryOrderResponse(1, callback.storePhoneNumber, customerAddress);
            case -2: // store closed
                return new NewDeliveryOrderResponse(2, null, customerAddress);
            default:
                return new NewDeliveryOrderResponse(7);
        }
    }

    private Response<NewDeliveryOrderCallback> handleNewDeliveryOrderCreated(boolean isStoreOpen) {
        if (DominosSDK.getConfiguration().isClearCartOnNewOrder()) {
            getSession().setOrderCoupons(null);
            getSession().setOrderProducts(null);
            getSession().getCouponMap().clear();
            return new NewDeliveryOrderResponse(0, isStoreOpen);
        } else {
            List<OrderProduct> orderProducts = validateProducts();
            List<OrderCoupon> orderCoupons = validateCoupons();
            return new NewDeliveryOrderResponse(0, isStoreOpen, orderProducts, orderCoupons);
        }
    }
    //Handle New Delivery Order End

    //Handle Create Hotspot Delivery Order Start
    private Response<NewHotspotDeliveryOrderCallback> handleNewHotspotDeliveryOrderCreate(boolean isStoreOpen) {
        if (DominosSDK.getConfiguration().isClearCartOnNewOrder()) {
            getSession().setOrderCoupons(null);
            getSession().setOrderProducts(null);
            getSession().getCouponMap().clear();
            return new NewHotspotDeliveryOrderResponse(0, isStoreOpen, null, null);
        } else {
            List<OrderProduct> orderProducts = validateProducts();
            List<OrderCoupon> orderCoupons = validateCoupons();
            return new NewHotspotDeliveryOrderResponse(0, isStoreOpen, orderProducts, orderCoupons);
        }
    }
    //Handle Create Hotspot Delivery Order End

    //Handle New Order From Historical Start
    private Response<NewOrderFromHistoricalOrderCallback> handleNewOrderFromHistoricalCreated(HistoricalOrder order, boolean isStoreOpen) {
        OrderUtil.clearSessionForNewOrder(getSession());
        OrderUtil.persistOrderInSession(getSession(), order);
        List<OrderCoupon> orderCoupons = validateCoupons();
        return new NewOrderFromHistoricalOrderResponse(0, isStoreOpen, orderCoupons);
    }

    private Response<NewOrderFromHistoricalOrderCallback> handleNewOrderFromHistoricalStore(String storeId, HistoricalOrder order) {
        StoreManager storeManager = DominosSDK.getManagerFactory().getStoreManager(getSession());
        Response<LoadStoreCallback> response = storeManager.loadStore(storeId, order.getServiceMethod());
        NewOrderLoadStoreCallback callback = new NewOrderLoadStoreCallback();
        response.setCallback(callback)
                .execute();
        switch (response.getStatus()) {
            case 0: // store loaded
                return handleNewOrderFromHistoricalCreated(order, callback.isStoreOpen);
            case -1: // store offline
                return new NewOrderFromHistoricalOrderResponse(1, callback.storePhoneNumber);
            case -2: // store closed
                return new NewOrderFromHistoricalOrderResponse(2);
            case -4: // carryout unavailable
                return new NewOrderFromHistoricalOrderResponse(4, callback.storePhoneNumber);
            case -7: // car side unavailable
                return new NewOrderFromHistoricalOrderResponse(9, callback.storePhoneNumber);
            case -6: // dine-in unavailable
                return new NewOrderFromHistoricalOrderResponse(6, callback.storePhoneNumber);
            case -5: // delivery unavailable
                return new NewOrderFromHistoricalOrderResponse(5, callback.storePhoneNumber);
            default:
                return new NewOrderFromHistoricalOrderResponse(7);
        }
    }
    //Handle New Order From Historical End

    private PlaceOrderResponse handlePlaceOrderResponse(PricePlaceOrderDTO pricePlaceOrderDTO) {
        switch (Integer.signum(pricePlaceOrderDTO.getOrder().getStatus())) {
            case ORDER_SUCCESS:
                Customer customer = CustomerAgent.getCustomer(getSession());
                if (customer instanceof AuthorizedCustomer && StringUtil.isNotEmpty(customer.getCustomerId()) &&
                        DominosSDK.getConfiguration().isHistoryFetchOnPlaceOrderEnabled()) {
                    DominosSDK.getManagerFactory().getCustomerManager(getSession())
                            .getOrderHistory((AuthorizedCustomer) customer, "5", DominosSDK.getConfiguration().isFilterDeliveryHotspot());
                }
                OrderUtil.persistPlacedOrderInSession(getSession(), pricePlaceOrderDTO);
                return new PlaceOrderResponse(0);

            case ORDER_FAILURE:
                PlaceOrderErrorCode errorCode = OrderUtil.getPlaceErrorCode(pricePlaceOrderDTO.getOrder().getStatusItems());
                return new PlaceOrderResponse(
                        1,
                        errorCode, pricePlaceOrderDTO);

            case ORDER_WARNING:
                errorCode = OrderUtil.getPlaceErrorCode(pricePlaceOrderDTO.getOrder().getStatusItems());
                OrderUtil.persistPlacedOrderInSession(getSession(), pricePlaceOrderDTO);
                return new PlaceOrderResponse(3, errorCode, pricePlaceOrderDTO);

            default:
                return null;
        }
    }

    private boolean isValidServiceMethodForCoupon(Coupon coupon, ServiceMethod serviceMethod) {
        CouponTags tags = coupon.getTags();
        if (tags == null) return true;
        if (!CollectionUtil.isEmpty(tags.getValidServiceMethods())) {
            for (ServiceMethod validServiceMethod : tags.getValidServiceMethods()) {
                if (serviceMethod == validServiceMethod) return true;
            }
            return false;
        }
        if (StringUtil.isNotEmpty(tags.getServiceMethod())) {
            return serviceMethod == ServiceMethod.fromNameString(tags.getServiceMethod());
        }
        return true;
    }

    private List<OrderCoupon> validateCoupons() {
        getSession().getCouponMap().clear();
        if (getSession().getMenu() == null) {
            return Collections.emptyList();
        }
        StoreManager storeManager = DominosSDK.getManagerFactory().getStoreManager(getSession());
        List<OrderCoupon> orderCoupons = getSession().getOrderCoupons();
        ServiceMethod selectedServiceMethod = getSession().getOrderData().getServiceMethod();
        List<OrderCoupon> removedOrderCoupon = new ArrayList<>();
        if (orderCoupons != null && !orderCoupons.isEmpty()) {
            Iterator<OrderCoupon> iterator = orderCoupons.iterator();
            while (iterator.hasNext()) {
                OrderCoupon orderCoupon = iterator.next();
                Coupon menuCoupon = getSession().getMenu().getCouponMap().get(orderCoupon.getCouponCode());

                if (menuCoupon != null && !isValidServiceMethodForCoupon(menuCoupon, selectedServiceMethod)) {
                    removedOrderCoupon.add(orderCoupon);
                    iterator.remove();
                    continue;
                }

                Response<LoadStoreCouponCallback> loadStoreCouponCallbackResponse = storeManager.loadStoreCoupon(orderCoupon.getCouponCode());
                LoadStoreCouponCallbackImp imp = new LoadStoreCouponCallbackImp();
                loadStoreCouponCallbackResponse.setCallback(imp).execute();

                Coupon coupon = imp.coupon;
                if (coupon == null || !isValidServiceMethodForCoupon(coupon, selectedServiceMethod)) {
                    removedOrderCoupon.add(orderCoupon);
                    iterator.remove();
                } else {
                    getSession().getCouponMap().put(coupon.getCode(), coupon);
                }
            }
        }
        return removedOrderCoupon;
    }


    private List<OrderProduct> validateProducts() {
        if (getSession().getMenu() == null) {
            return Collections.emptyList();
        }
        List<OrderProduct> orderProducts = getSession().getOrderProducts();
        List<OrderProduct> invalidOrderProducts = new ArrayList<>();
        if (orderProducts != null && !orderProducts.isEmpty()) {
            Iterator<OrderProduct> iterator = orderProducts.iterator();
            while (iterator.hasNext()) {
                OrderProduct orderProduct = iterator.next();
                String variantCode = orderProduct.getVariantCode();
                Variant variant = getSession().getMenu().getVariantMap().get(variantCode);
                if (variant == null) {
                    iterator.remove();
                    invalidOrderProducts.add(orderProduct);
                }
            }
        }
        return invalidOrderProducts;
    }

    @Override
    public Response<NewOrderFromHistoricalOrderCallback> createNewOrderFromHistoricalOrder(HistoricalOrder order) {
        LOGGER.debug("createNewOrderFromHistoricalOrder()");
        String storeId;
        ServiceMethod serviceMethod = order.getServiceMethod();
        if (serviceMethod == ServiceMethod.CARRYOUT || serviceMethod == ServiceMethod.CARSIDE || serviceMethod == ServiceMethod.DINE_IN) {
            storeId = order.getStoreId();
            if (StringUtil.isEmpty(storeId)) {
                return new NewOrderFromHistoricalOrderResponse(7);
            }
        } else if (DominosSDK.getConfiguration().isVerifyDeliveryStoreForHistoricalOrders()) {
            Response<LocateDeliveryStoreCallback> response = DominosSDK.getManagerFactory()
                    .getStoreLocatorManager(getSession()).locateDeliveryStoreForAddress(order.getAddress());
            OrderStoreLocatorCallback callback = new OrderStoreLocatorCallback();
            response.setCallback(callback)
                    .execute();
            storeId = callback.mStoreId;
            if (callback.mCustomerAddress != null && !StringUtil.isEmpty(storeId)) {
                order.setAddress(callback.mCustomerAddress);
            } else {
                return new NewOrderFromHistoricalOrderResponse(3);
            }
        } else {
            storeId = order.getStoreId();
            if (StringUtil.isEmpty(storeId)) {
                return new NewOrderFromHistoricalOrderResponse(3);
            }
        }
        return handleNewOrderFromHistoricalStore(storeId, order);
    }

    @Override
    public Response<NewCarryoutOrderCallback> createOrderForCarryout(String storeId) {
        return StringUtil.isEmpty(storeId) ? new NewCarryoutOrderResponse(7) : handleNewCarryoutOrder(storeId);
    }

    @Override
    public Response<NewDeliveryOrderCallback> createOrderForDelivery(CustomerAddress customerAddress) {

        LOGGER.debug("createOrderForDelivery()");
        Response<LocateDeliveryStoreCallback> response = DominosSDK.getManagerFactory()
                .getStoreLocatorManager(getSession()).locateDeliveryStoreForAddress(customerAddress);
        switch (response.getStatus()) {
            case 0: // store found
                OrderStoreLocatorCallback callback = new OrderStoreLocatorCallback();
                response.setCallback(callback)
                        .execute();
                return handleNewDeliveryOrder(callback.mStoreId, callback.mCustomerAddress);
            case 1: // no store found for the address
                callback = new OrderStoreLocatorCallback();
                response.setCallback(callback)
                        .execute();
                return new NewDeliveryOrderResponse(3, "", callback.mCustomerAddress);
            case 3: // address invalid
                return new NewDeliveryOrderResponse(8);
            default:
                return new NewDeliveryOrderResponse(7);
        }
    }

    @Override
    public Response<NewHotspotDeliveryOrderCallback> createOrderForHotspotDelivery(CustomerAddress customerAddress, Hotspot hotspot, boolean deliverToMe) {

        LOGGER.debug("createOrderForHotspotDelivery()");
        if (customerAddress.getCoordinates() == null || StringUtil.isBlank(hotspot.getStoreID()) || StringUtil.isBlank(hotspot.getId())) {
            return new NewHotspotDeliveryOrderResponse(7);
        }
        final Session session = getSession();
        ServiceMethod serviceMethod = deliverToMe ? ServiceMethod.DELIVER_TO_ME : ServiceMethod.DELIVERY;
        StoreManager storeManager = DominosSDK.getManagerFactory().getStoreManager(session);
        Response<LoadStoreCallback> response = storeManager.loadStore(hotspot.getStoreID(), serviceMethod);
        NewOrderLoadStoreCallback callback = new NewOrderLoadStoreCallback();
        response.setCallback(callback)
                .execute();
        switch (response.getStatus()) {
            case 0: // store loaded
                OrderUtil.clearSessionForNewOrder(session);
                session.setCurrentDeliveryAddress(customerAddress);
                session.getOrderData().setServiceMethod(ServiceMethod.DELIVERY);
                session.getOrderData().setDeliveryHotspot(hotspot);
                return handleNewHotspotDeliveryOrderCreate(callback.isStoreOpen);
            case -1: // store offline
                return new NewHotspotDeliveryOrderResponse(1, callback.storePhoneNumber);
            case -2: // store closed
                return new NewHotspotDeliveryOrderResponse(2, null);
            case -8: // deliver to me unavailable
                return new NewHotspotDeliveryOrderResponse(10, callback.storePhoneNumber);
            case -5: // delivery unavailable
                return new NewHotspotDeliveryOrderResponse(5, callback.storePhoneNumber);
            default:
                return new NewHotspotDeliveryOrderResponse(7);
        }
    }

    @Override
    public Response<PlaceOrderCallback> placeOrderPaymentGateway(String sourceOrgUri, DPZSource source) {

        LOGGER.debug("placeOrder(sourceOrgUri={})", sourceOrgUri);
        OrderDTO order = OrderUtil.createOrderFromSessionForPlacing(getSession());
        if (StringUtil.isNotBlank(sourceOrgUri)) {
            order.setSourceOrganizationURI(sourceOrgUri);
        }
        BraintreePaymentsPlaceOrderDTO placeOrderDTO;
        try {
            placeOrderDTO = DataProvider.getPowerDataSource().braintreePaymentsPlaceOrder(getSession().getMarket(), getSession().getLocale(), CustomerAgent.getCustomer(getSession()), order, source);
        } catch (UnauthorizedProcessException e) {
            LOGGER.info("placeOrder() unauthorized", e);
            return new PlaceOrderResponse(CallbackExecutor.STATUS_UNAUTHORIZED);
        } catch (UnauthenticatedProcessException e) {
            LOGGER.info("placeOrder() unauthenticated", e);
            return new PlaceOrderResponse(CallbackExecutor.STATUS_UNAUTHENTICATED);
        }
        if (placeOrderDTO == null) {
            return new PlaceOrderResponse(2);
        } else if (!StringUtil.equalsIgnoreCase(placeOrderDTO.getTransactionStatus(), "SUCCESS") && !StringUtil.equalsIgnoreCase(placeOrderDTO.getTransactionStatus(), "PLACE_ORDER_FAILED")) {
            return new PlaceOrderResponse(4, placeOrderDTO);
        }
        PricePlaceOrderDTO pricePlaceOrderDTO = new PricePlaceOrderDTO();
        pricePlaceOrderDTO.setOrder(placeOrderDTO.getOrderRequestDTO().getOrder());
        return handlePlaceOrderResponse(pricePlaceOrderDTO);
    }

    @Override
    public Response<PriceOrderCallback> priceOrder(DPZSource source, String sourceOrgUri) {
        LOGGER.debug("priceOrder()");
        OrderDTO order = OrderUtil.createOrderFromSessionForPricing(getSession());
        if (StringUtil.isNotBlank(sourceOrgUri)) {
            order.setSourceOrganizationURI(sourceOrgUri);
        }
        PricePlaceOrderDTO priceOrderDTO = DataProvider.getPowerDataSource().priceOrder(getSession().getMarket(), getSession().getLocale(), order, source);
        if (priceOrderDTO == null) {
            return new PriceOrderResponse(4);
        }

        order = priceOrderDTO.getOrder();
        // a failed response status counts as a failed order
        switch (priceOrderDTO.getStatus() == ORDER_FAILURE ? ORDER_FAILURE : Integer.signum(order.getStatus())) {
            case ORDER_FAILURE:
                PriceOrderErrorCode errorCode = OrderUtil.getPriceErrorCode(order.getStatusItems());
                return new PriceOrderResponse(
                        2,
                        errorCode, priceOrderDTO);

            case ORDER_WARNING:

                OrderUtil.persistPricedOrderInSession(getSession(), priceOrderDTO);
                List<PriceOrderErrorCode> warningErrorCodes = OrderUtil.getPriceErrorCodeForWarning(order
                        .getStatusItems());

                if (!warningErrorCodes.isEmpty()) {
                    return new PriceOrderResponse(
                            1,
                            warningErrorCodes, priceOrderDTO);
                }
                return new PriceOrderResponse(0);

            case ORDER_SUCCESS:
                OrderUtil.persistPricedOrderInSession(getSession(), priceOrderDTO);
                return new PriceOrderResponse(0);

            default:
                return null;
        }
    }

    @Override
    public void setAdditionalOrderInformation(Map<String, String> additionalOrderInformation) {
        getSession().getOrderData().setAdditionalOrderInformation(additionalOrderInformation);
    }

    @Override
    public void setNotifications(Notifications notifications) {
        getSession().getOrderData().setNotifications(notifications);
    }

    @Override
    public void setOrderAsEasyOrder(String nickName) {
        getSession().getOrderData().setEasyOrder(true);
        getSession().getOrderData().setEasyOrderNickName(nickName);
    }

    public class PlaceOrderResponse extends Response<PlaceOrderCallback> {

        private PlaceOrderErrorCode errorCode;
        private PricePlaceOrderDTO pricePlaceOrderDTO;
        private BraintreePaymentsPlaceOrderDTO braintreePaymentsPlaceOrderDTO;

        public PlaceOrderResponse(int status) {
            super(status);
        }

        public PlaceOrderResponse(int status, PlaceOrderErrorCode errorCode, PricePlaceOrderDTO pricePlaceOrderDTO) {
            super(status);
            this.errorCode = errorCode;
            this.pricePlaceOrderDTO = pricePlaceOrderDTO;
        }

        public PlaceOrderResponse(int status, BraintreePaymentsPlaceOrderDTO braintreePaymentsPlaceOrderDTO) {
            super(status);
            this.braintreePaymentsPlaceOrderDTO = braintreePaymentsPlaceOrderDTO;
        }

        @Override
        public CallbackExecutor<PlaceOrderCallback> setCallback(PlaceOrderCallback callback) {
            return new CallbackExecutor<PlaceOrderCallback>(callback, getStatus()) {
                @Override
                public void execute(PlaceOrderCallback callback) {
                    switch (PlaceOrderResponse.this.getStatus()) {
                        case 0:
                            callback.onOrderPlaced();
                            break;
                        case 2:
                            callback.onPlaceOrderRequestFailure();
                            break;
                        case 1:
                            callback.onOrderPlaceFailure(errorCode, pricePlaceOrderDTO);
                            break;
                        case 3:
                            callback.onOrderPlaceWarning(errorCode, pricePlaceOrderDTO);
                            break;
                        case 4:
                            callback.onPaymentGetawayFailure(braintreePaymentsPlaceOrderDTO);
                    }
                }
            };
        }
    }

    public class ValidateOrderResponse extends Response<ValidateOrderCallback> {

        private PriceOrderErrorCode errorCode;
        private List<PriceOrderErrorCode> warningErrorCodes;
        private PricePlaceOrderDTO pricePlaceOrderDTO;


        public ValidateOrderResponse(int status) {
            super(status);
        }

        public ValidateOrderResponse(int status, PricePlaceOrderDTO pricePlaceOrderDTO) {
            super(status);
            this.pricePlaceOrderDTO = pricePlaceOrderDTO;
        }


        public ValidateOrderResponse(int status, PriceOrderErrorCode errorCode, PricePlaceOrderDTO pricePlaceOrderDTO) {
            this(status, pricePlaceOrderDTO);
            this.errorCode = errorCode;
        }

        public ValidateOrderResponse(int status, List<PriceOrderErrorCode> warningErrorCodes, PricePlaceOrderDTO pricePlaceOrderDTO) {
            super(status);
            this.pricePlaceOrderDTO = pricePlaceOrderDTO;
            this.warningErrorCodes = warningErrorCodes;
        }

        @Override
        public CallbackExecutor<ValidateOrderCallback> setCallback(ValidateOrderCallback callback) {
            return new CallbackExecutor<ValidateOrderCallback>(callback, getStatus()) {

                @Override
                public void execute(ValidateOrderCallback callback) {
                    switch (ValidateOrderResponse.this.getStatus()) {
                        case ValidateOrderCallback.VALIDATE_SUCCESS:
                            callback.onValidateSuccess(pricePlaceOrderDTO);
                            break;
                        case ValidateOrderCallback.VALIDATE_FAILURE:
                            callback.onValidateFailure(errorCode, pricePlaceOrderDTO);
                            break;
                        case ValidateOrderCallback.VALIDATE_REQUEST_FAILURE:
                            callback.onValidateRequestFailure();
                            break;
                        case ValidateOrderCallback.VALIDATE_WARNING:
                            callback.onValidateWarning(warningErrorCodes, pricePlaceOrderDTO);
                            break;
                    }
                }
            };
        }
    }

    public class PriceOrderResponse extends Response<PriceOrderCallback> {

        private PriceOrderErrorCode errorCode;
        private List<PriceOrderErrorCode> warningErrorCodes;
        private PricePlaceOrderDTO pricePlaceOrderDTO;

        public PriceOrderResponse(int status) {
            super(status);
        }

        public PriceOrderResponse(int status, PriceOrderErrorCode errorCode, PricePlaceOrderDTO pricePlaceOrderDTO) {
            super(status);
            this.errorCode = errorCode;
            this.pricePlaceOrderDTO = pricePlaceOrderDTO;
        }

        public PriceOrderResponse(int status, List<PriceOrderErrorCode> warningErrorCodes, PricePlaceOrderDTO pricePlaceOrderDTO) {
            super(status);
            this.pricePlaceOrderDTO = pricePlaceOrderDTO;
            this.warningErrorCodes = warningErrorCodes;
        }

        @Override
        public CallbackExecutor<PriceOrderCallback> setCallback(PriceOrderCallback callback) {
            return new CallbackExecutor<PriceOrderCallback>(callback, getStatus()) {
                @Override
                public void execute(PriceOrderCallback callback) {
                    switch (PriceOrderResponse.this.getStatus()) {
                        case 0:
                            callback.onPriceSuccess();
                            break;
                        case 4:
                            callback.onPriceRequestFailure();
                            break;
                        case 2:
                            callback.onPriceFailure(errorCode, pricePlaceOrderDTO);
                            break;
                        case 1:
                            callback.onPriceWarning(warningErrorCodes, pricePlaceOrderDTO);
                            break;
                    }
                }
            };
        }
    }

    public class NewCarryoutOrderResponse extends Response<NewCarryoutOrderCallback> {
        private boolean mISStoreOpen;
        private List<OrderProduct> mOrderProducts;
        private List<OrderCoupon> mOrderCoupons;
        private String mPhoneNumber;

        public NewCarryoutOrderResponse(int status) {
            super(status);
        }

        public NewCarryoutOrderResponse(int status, String phoneNumber) {
            super(status);
            mPhoneNumber = phoneNumber;
        }

        public NewCarryoutOrderResponse(int status, boolean isStoreOpen) {
            super(status);
            mISStoreOpen = isStoreOpen;
        }

        public NewCarryoutOrderResponse(int status, boolean isStoreOpen, List<OrderProduct> orderProducts, List<OrderCoupon> orderCoupons) {
            super(status);
            mISStoreOpen = isStoreOpen;
            mOrderProducts = orderProducts;
            mOrderCoupons = orderCoupons;
        }

        @Override
        public CallbackExecutor<NewCarryoutOrderCallback> setCallback(NewCarryoutOrderCallback callback) {
            return new CallbackExecutor<NewCarryoutOrderCallback>(callback, getStatus()) {
                @Override
                public void execute(NewCarryoutOrderCallback callback) {
                    switch (NewCarryoutOrderResponse.this.getStatus()) {
                        case 0:
                            callback.onOrderCreated(mISStoreOpen, mOrderProducts, mOrderCoupons);
                            break;
                        case 7:
                            callback.onNewOrderRequestFailure();
                            break;
                        case 4:
                            callback.onStoreCarryoutUnavailable(mPhoneNumber);
                            break;
                        case 1:
                            callback.onStoreOffline(mPhoneNumber);
                            break;
                        case 2:
                            callback.onStoreClosed();
                            break;
                    }
                }
            };
        }
    }

    public static final class NewOrderLoadStoreCallback implements LoadStoreCallback {

        private String storePhoneNumber;
        private boolean isStoreOpen;

        private NewOrderLoadStoreCallback() {
        }

        @Override
        public void onCarryoutServiceMethodUnavailable(String phoneNumber) {
            storePhoneNumber = phoneNumber;
        }

        @Override
        public void onCarSideServiceMethodUnavailable(String phoneNumber) {
            storePhoneNumber = phoneNumber;
        }

        @Override
        public void onDineInServiceMethodUnavailable(String phoneNumber) {
            storePhoneNumber = phoneNumber;
        }

        @Override
        public void onDeliveryServiceMethodUnavailable(String phoneNumber) {
            storePhoneNumber = phoneNumber;
        }

        @Override
        public void onDeliverToMeServiceMethodUnavailable(String phoneNumber) {
            storePhoneNumber = phoneNumber;
        }

        @Override
        public void onStoreOffline(String phoneNumber) {
            this.storePhoneNumber = phoneNumber;
        }

        @Override
        public void onStoreLoaded(boolean isStoreOpen) {
            this.isStoreOpen = isStoreOpen;
        }

        @Override
        public void onStoreClosed() {
        }

        @Override
        public void onStoreLoadError(ErrorType errorType) {
        }
    }

    public class NewHotspotDeliveryOrderResponse extends Response<NewHotspotDeliveryOrderCallback> {

        private boolean mIsStoreOpen;
        private List<OrderProduct> mOrderProducts;
        private List<OrderCoupon> mOrderCoupons;
        private String mPhoneNumber;

        public NewHotspotDeliveryOrderResponse(int status) {
            super(status);
        }

        public NewHotspotDeliveryOrderResponse(int status, String phoneNumber) {
            super(status);
            mPhoneNumber = phoneNumber;
        }

        public NewHotspotDeliveryOrderResponse(int status, boolean isStoreOpen, List<OrderProduct> orderProducts, List<OrderCoupon> orderCoupons) {
            super(status);
            mIsStoreOpen = isStoreOpen;
            mOrderProducts = orderProducts;
            mOrderCoupons = orderCoupons;
        }

        @Override
        public CallbackExecutor<NewHotspotDeliveryOrderCallback> setCallback(NewHotspotDeliveryOrderCallback callback) {
            return new CallbackExecutor<NewHotspotDeliveryOrderCallback>(callback, getStatus()) {
                @Override
                public void execute(NewHotspotDeliveryOrderCallback callback) {
                    switch (NewHotspotDeliveryOrderResponse.this.getStatus()) {
                        case 0:
                            callback.onOrderCreated(mIsStoreOpen, mOrderProducts, mOrderCoupons);
                            break;
                        case 7:
                            callback.onNewOrderRequestFailure();
                            break;
                        case 1:
                            callback.onStoreOffline(mPhoneNumber);
                            break;
                        case 2:
                            callback.onStoreClosed();
                            break;
                        case 10:
                            callback.onStoreDeliverToMeUnavailable(mPhoneNumber);
                            break;
                        case 5:
                            callback.onStoreHotspotDeliveryUnavailable(mPhoneNumber);
                            break;
                    }
                }
            };
        }
    }

    public class NewDeliveryOrderResponse extends Response<NewDeliveryOrderCallback> {
        private String mPhoneNumber;
        private CustomerAddress mCustomerAddress;
        private boolean mIsStoreOpen;
        private List<OrderProduct> mOrderProducts;
        private List<OrderCoupon> mOrderCoupons;

        public NewDeliveryOrderResponse(int status) {
            super(status);
        }

        public NewDeliveryOrderResponse(int status, String phoneNumber, CustomerAddress customerAddress) {
            super(status);
            mPhoneNumber = phoneNumber;
            mCustomerAddress = customerAddress;
        }

        public NewDeliveryOrderResponse(int status, boolean isStoreOpen) {
            super(status);
            mIsStoreOpen = isStoreOpen;
        }

        public NewDeliveryOrderResponse(int status, boolean isStoreOpen, List<OrderProduct> orderProducts, List<OrderCoupon> orderCoupons) {
            super(status);
            mIsStoreOpen = isStoreOpen;
            mOrderProducts = orderProducts;
            mOrderCoupons = orderCoupons;
        }

        @Override
        public CallbackExecutor<NewDeliveryOrderCallback> setCallback(NewDeliveryOrderCallback callback) {
            return new CallbackExecutor<NewDeliveryOrderCallback>(callback, getStatus()) {
                @Override
                public void execute(NewDeliveryOrderCallback callback) {
                    switch (NewDeliveryOrderResponse.this.getStatus()) {
                        case 0:
                            callback.onOrderCreated(mIsStoreOpen, mOrderProducts, mOrderCoupons);
                            break;
                        case 8:
                            callback.onAddressInvalid();
                            break;
                        case 7:
                            callback.onNewOrderRequestFailure();
                            break;
                        case 2:
                            callback.onStoreClosed(mCustomerAddress);
                            break;
                        case 5:
                            callback.onStoreDeliveryUnavailable(mPhoneNumber, mCustomerAddress);
                            break;
                        case 3:
                            callback.onStoreNotFoundForDelivery(mCustomerAddress);
                            break;
                        case 1:
                            callback.onStoreOffline(mPhoneNumber, mCustomerAddress);
                            break;
                    }
                }
            };
        }
    }

    public class NewOrderFromHistoricalOrderResponse extends Response<NewOrderFromHistoricalOrderCallback> {

        private String mPhoneNumber;
        private boolean mIsStoreOpen;
        private List<OrderCoupon> mOrderCoupons;

        public NewOrderFromHistoricalOrderResponse(int status) {
            super(status);
        }

        public NewOrderFromHistoricalOrderResponse(int status, boolean isStoreOpen, List<OrderCoupon> orderCoupons) {
            super(status);
            mIsStoreOpen = isStoreOpen;
            mOrderCoupons = orderCoupons;
        }

        public NewOrderFromHistoricalOrderResponse(int status, String phoneNumber) {
            super(status);
            mPhoneNumber = phoneNumber;
        }

        @Override
        public CallbackExecutor<NewOrderFromHistoricalOrderCallback> setCallback(NewOrderFromHistoricalOrderCallback callback) {
            return new CallbackExecutor<NewOrderFromHistoricalOrderCallback>(callback, getStatus()) {
                @Override
                public void execute(NewOrderFromHistoricalOrderCallback callback) {
                    switch (NewOrderFromHistoricalOrderResponse.this.getStatus()) {
                        case 0:
                            callback.onOrderCreated(mIsStoreOpen, mOrderCoupons);
                            break;
                        case 7:
                            callback.onNewOrderRequestFailure();
                            break;
                        case 3:
                            callback.onStoreNotFoundForDelivery();
                            break;
                        case 1:
                            callback.onStoreOffline(mPhoneNumber);
                            break;
                        case 2:
                            callback.onStoreClosed();
                            break;
                        case 5:
                            callback.onStoreDeliveryUnavailable(mPhoneNumber);
                            break;
                        case 4:
                            callback.onStoreCarryoutUnavailable(mPhoneNumber);
                            break;
                        case 9:
                            callback.onStoreCarSideUnavailable(mPhoneNumber);
                            break;
                        case 6:
                            callback.onStoreDineInUnavailable(mPhoneNumber);
                            break;
                    }
                }
            };
        }
    }

    public static final class OrderStoreLocatorCallback implements LocateDeliveryStoreCallback {

        private String mStoreId;
        private CustomerAddress mCustomerAddress;

        private OrderStoreLocatorCallback() {
        }

        @Override
        public void onStoreRequestFailure() {
        }

        @Override
        public void onAddressInvalid() {
        }

        @Override
        public void onStoresFound(LocatorStore store, CustomerAddress mapProAddress) {
            mStoreId = store.getId();
            mCustomerAddress = mapProAddress;
        }

        @Override
        public void onStoresNotFound(CustomerAddress mapProAddress) {
            mCustomerAddress = mapProAddress;
        }

    }

    public class LoadStoreCouponCallbackImp implements LoadStoreCouponCallback {

        private Coupon coupon;

        private LoadStoreCouponCallbackImp() {
        }

        @Override
        public void onCouponLoadFailed() {

        }

        @Override
        public void onStoreCouponLoaded(Coupon coupon) {
            this.coupon = coupon;
        }

        @Override
        public void onRequestFailure() {

        }
    }
}
