/*
 * Holds the mutable state of one app session on top of Session: the product and coupon being built
 * or edited, upsell and dialog flags, loyalty flags, Braintree payment selections, and checkout
 * and digital wallet data. Screens share this state by reading and writing fields through plain
 * getters and setters. No method here checks or combines values, so calls can come in any order
 * and keeping the fields consistent is up to callers. Several getters create an empty list, map,
 * coupon or status object when they find the field null, then return the live object so callers
 * can add to it in place. The application configuration sits in a static field shared by every
 * instance, and the loyalty flags are final AtomicBoolean objects handed out for callers to
 * change.
 */
package com.bralenor;

import com.afterpay.android.model.CheckoutV3Configuration;
import com.braintreepayments.api.PayPalAccountNonce;
import com.braintreepayments.api.VenmoAccountNonce;
import com.bralenor.android.sdk.core.models.ApplicationConfiguration;
import com.bralenor.android.sdk.core.models.CouponWizardLineHolder;
import com.bralenor.android.sdk.core.models.ProductCouponMatch;
import com.bralenor.android.sdk.core.models.loyalty.LoyaltyFAQ;
import com.bralenor.android.sdk.data.retrofitdata.ResponseData;
import com.bralenor.android.sdk.extension.nina.model.NinaPartialProduct;
import com.bralenor.cctoken.BraintreePaymentType;
import com.bralenor.cctoken.dto.BraintreeSessionData;
import com.bralenor.config.LDVariation;
import com.bralenor.digitalwallet.model.session.DigitalWalletSession;
import com.bralenor.ecommerce.order.manager.impl.Session;
import com.bralenor.ecommerce.order.models.coupon.TargetedPromotion;
import com.bralenor.ecommerce.order.models.loyalty.CustomerDetail;
import com.bralenor.ecommerce.order.models.menu.Category;
import com.bralenor.ecommerce.order.models.menu.CookingInstruction;
import com.bralenor.ecommerce.order.models.menu.Product;
import com.bralenor.ecommerce.order.models.menu.Variant;
import com.bralenor.ecommerce.order.models.order.OrderCoupon;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment;
import com.bralenor.ecommerce.order.models.payment.Payment;
import com.bralenor.model.UpsellStatus;
import com.bralenor.storecheckin.duc.geofence.AutoCheckInGeofenceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nullable;

/**
 * Each field belongs to one instance except sConfiguration. Fields that no getter creates on
 * demand start as null, false or 0 and stay that way until their setter runs.
 */
public class MobileAppSession extends Session {

	/*
	 * Variables
	 */
	private String sizeCode, flavorCode;
	private Product product;
	private OrderProduct productLineInEdit;
	private OrderProduct orderProduct;
	/**
	 * Unlike the lists that getters create on demand, this one stays null until
	 * setRemovedProductLineList runs, so readers must handle null.
	 */
	private List<OrderProduct> removedProductLineList;
	/**
	 * Filled on first read by getCouponLine with a new empty OrderCoupon, so outside code sees
	 * null only if it reads the field before any getter call.
	 */
	private OrderCoupon couponLine;
	private List<OrderCoupon> removedCouponLineList;
	private Category couponMainCategory;
	private boolean editMode;
	private boolean restoreMode;
	private List<Variant> variants;
	private List<Variant> couponGroupVariants;
	/**
	 * Returned and stored as-is with no null replacement, so it is null until
	 * setCouponWizardLineHolders runs.
	 */
	private List<CouponWizardLineHolder> couponWizardLineHolders;
	private boolean isOrderTypeHandled;
	private boolean isPpdLateAlertShown;
	private String homeBannerCoupon;
	private TargetedPromotion targetedPromotion;
	private OrderProduct productBeingAdded;
	private List<String> historicalOrderProductRemovedAlertList;
	private boolean isSignLaterLoyaltyAccountCreation;
	private boolean locatorByPassDialogShown;
	private boolean isCokeUpsellReorder;
	private boolean cokeUpsellDialogShown;
	private boolean rateAppDialogShown;
	private List<CookingInstruction> currentInstructionList;
	private String loyaltyCoupon;
	private List<LoyaltyFAQ> loyaltyFaqs;
	/**
	 * The four AtomicBoolean fields are final and built once per instance. Their getters hand out
	 * these same objects, so callers change state through set or compareAndSet on them, never by
	 * swapping the field.
	 */
	private final AtomicBoolean loyaltyCouponAdded = new AtomicBoolean();
	private final AtomicBoolean newLoyaltyMemberSingleUse = new AtomicBoolean();
    private final AtomicBoolean newLoyaltyMember = new AtomicBoolean();
    private final AtomicBoolean newLoyaltyMemberTracker = new AtomicBoolean();
	private boolean isCouponRemoved;
	private boolean panWarning;
	private boolean hasShownPbbUpsell;
	private UpsellStatus mUpsellStatus;
	/**
	 * Two-level map from an outer String key to an inner map of String keys to Integer counts.
	 * getCokeUpsellQtyMap creates it empty on first read.
	 */
	private Map<String, Map<String, Integer>> cokeUpsellQtyMap;
	private List<String> pbbUpsellCouponsShownList;
	private boolean isSmsCampaignCouponHandled;
	private String pizzaDefaultSize;
	private boolean hasSizes;
	private boolean hasFlavors;
	private boolean isFromPartialWizard;
	private boolean isApp50EligibleProfiledUser;
	private AutoCheckInGeofenceInfo autoCheckInGeofenceInfo;
	private boolean anonymousPaymentRemoved;
	/**
	 * Starts as an empty LinkedHashMap, and the setter swaps null for a new one, so this field is
	 * never null.
	 */
	private Map<String, OrderProduct> eligibleRecentBuildYourOwnPizzas = new LinkedHashMap<>();

	/*
	 * Products.
	 */
	private List<ProductCouponMatch> productCouponMatches;
	/**
	 * Holds 0 until setProductLineId runs; no range is checked here.
	 */
	private int productLineId;
	private Product pendingProduct;
	private boolean fromCouponWizard;
	private boolean showExtraToppingMsg;
	private boolean createdFromMenu;
	private boolean isTwistsUpsellAccepted;

	/*
	 *Braintree variables
	 */
	private BraintreeSessionData BraintreeClientTokenStoreIdData;
	private PayPalAccountNonce payPalAccountNonce;
	private VenmoAccountNonce venmoAccountNonce;
	private Payment selectedPayment;
	private CreditCardPayment anonymousPayment;
	private String braintreeDeviceData;
	/**
	 * A plain boolean, so it reads false until setDcdAutoCheckInOptedIn(true) is called.
	 */
	private boolean dcdAutoCheckInOptedIn;

	private ResponseData ccTokenResponseData;

	/**
	 * Stores customer details
	 */
	private Map<String, CustomerDetail> customerDetailMap;

	private BraintreePaymentType currentSelectedBraintreePayment;

	private boolean isSwitchAnotherPaymentShown;

	private boolean isAnonymousHomeViewDismissed;

	/**
     * the variable store the nina partial product Information
     *
     */
    private List<NinaPartialProduct> ninaPartialProducts;

    /**
     * store the targetTokenList from LD
     */
    private List<LDVariation> lDVariations;

    /**
     * should show contactless delivery check
     */
    private boolean mContactlessDeliveryCheck;

    /**
     * Static, so one value is shared by every MobileAppSession instance. Setting it through any
     * instance changes what all instances return, and it stays null until the first set.
     */
    private static ApplicationConfiguration sConfiguration;
    private CheckoutV3Configuration checkoutV3Configuration;
    private DigitalWalletSession digitalWalletSession;

	   /**
	    * Returns the stored map itself, not a copy, and null until setAmbiguousConfirm has run.
	    */
	   public Map<String, String[]> getAmbiguousConfirm() {
		return ambiguousConfirm;
	       }

	    public void setAmbiguousConfirm(Map<String, String[]> ambiguousConfirm) {
		this.ambiguousConfirm = ambiguousConfirm;
	      }

	 /**
	  * Declared below its accessors, which is legal for instance fields. It holds whatever map the
	  * setter was last given, including null.
	  */
	 private Map<String, String[]> ambiguousConfirm;

	public CreditCardPayment getAnonymousPayment() {
		return anonymousPayment;
	}

	/**
	 * Reads the static field, so two different sessions return the same object.
	 */
	public ApplicationConfiguration getApplicationConfiguration() { return sConfiguration; }
    
    public AutoCheckInGeofenceInfo getAutoCheckInGeofenceInfo() {
        return autoCheckInGeofenceInfo;
    }

    public BraintreeSessionData getBraintreeClientTokenStoreIdData() {
        return BraintreeClientTokenStoreIdData;
    }

    public String getBraintreeDeviceData() {
        return braintreeDeviceData;
    }

    public ResponseData getCcTokenResponseData() {
        return ccTokenResponseData;
    }

    /**
     * Checkout data/configuration.  This may not be present.
     *
     * @return {@link Nullable} configuration object
     */
    @Nullable
    public CheckoutV3Configuration getCheckoutV3Configuration() { return checkoutV3Configuration; }
    
    /**
     * Creates the map whenever it finds the field null, including after setCokeUpsellQtyMap(null),
     * and returns the stored map. Puts by callers therefore change session state directly.
     */
    public Map<String, Map<String, Integer>> getCokeUpsellQtyMap() {

        if (cokeUpsellQtyMap == null) {

            cokeUpsellQtyMap = new HashMap<String, Map<String, Integer>>();
        }

        return cokeUpsellQtyMap;
    }

    public List<Variant> getCouponGroupVariants() {
        return couponGroupVariants;
    }

    /**
     * Same on-demand pattern with a fresh OrderCoupon. After setCouponLine(null) the next read
     * returns a new empty coupon, a different object from any one a caller held before.
     */
    public OrderCoupon getCouponLine() {

        if (couponLine == null) {

            couponLine = new OrderCoupon();
        }

        return couponLine;
    }

	public Category getCouponMainCategory() {
		return couponMainCategory;
	}

	public List<CouponWizardLineHolder> getCouponWizardLineHolders() {
		return couponWizardLineHolders;
	}
    
    /**
     * Returns the live list, created empty if null. A caller that adds an instruction changes the
     * session without calling setCurrentInstructionList.
     */
    public List<CookingInstruction> getCurrentInstructionList() {

        if (currentInstructionList == null) {

            currentInstructionList = new ArrayList<CookingInstruction>();
        }

        return currentInstructionList;
    }

    public BraintreePaymentType getCurrentSelectedBraintreePayment() {
        return currentSelectedBraintreePayment;
    }

    public Map<String, CustomerDetail> getCustomerDetailMap() {
        return customerDetailMap;
    }

    public boolean getDcdAutoCheckInOptedIn() {
        return dcdAutoCheckInOptedIn;
    }

    /**
     * Digital wallet session information, or null if there is no active session
     *
     * @return a {@link DigitalWalletSession} or null
     */
    @Nullable
    public DigitalWalletSession getDigitalWalletSession() {
        return digitalWalletSession;
    }

    public String getFlavorCode() {
        return flavorCode;
    }

	/**
	 * Created empty on first read and never replaced here except by that creation, so entries
	 * added by callers last for this session object.
	 */
	public List<String> getHistoricalOrderProductRemovedAlertList() {

		if (historicalOrderProductRemovedAlertList == null) {

			historicalOrderProductRemovedAlertList = new ArrayList<String>();
		}

		return historicalOrderProductRemovedAlertList;
	}

	public String getHomeBannerCoupon() {
		return homeBannerCoupon;
	}

    public boolean getIsAnonymousHomeViewDismissed() {
        return isAnonymousHomeViewDismissed;
    }

    /**
     * Null until setLoyaltyCoupon runs, which the annotation signals to callers.
     */
    @Nullable
    public String getLoyaltyCoupon() {
		return loyaltyCoupon;
	}
    
    /**
     * Hands out the shared AtomicBoolean rather than its value. For example, if two callers run
     * compareAndSet(false, true) on it, only the first gets true, so a one-time step guarded this
     * way runs once.
     */
    public AtomicBoolean getLoyaltyCouponAdded() {
		return loyaltyCouponAdded;
	}

	/** The recent build-your-own pizzas (product key -> order line) the menu may offer again, most recent first. */
	public Map<String, OrderProduct> getEligibleRecentBuildYourOwnPizzas() {
		return eligibleRecentBuildYourOwnPizzas;
	}

	/**
	 * Stores the given map object, not a copy, so its own iteration order and any later changes by
	 * the caller show through the getter. A null argument becomes a fresh empty LinkedHashMap.
	 */
	public void setEligibleRecentBuildYourOwnPizzas(@Nullable Map<String, OrderProduct> eligibleRecentBuildYourOwnPizzas) {
		this.eligibleRecentBuildYourOwnPizzas = eligibleRecentBuildYourOwnPizzas == null
				? new LinkedHashMap<>() : eligibleRecentBuildYourOwnPizzas;
	}

	public List<LoyaltyFAQ> getLoyaltyFaqs() {
		return loyaltyFaqs;
	}

	/**
	 * Returns the same AtomicBoolean on every call, so a value set through one reference is seen
	 * through all others.
	 */
	public AtomicBoolean getNewLoyaltyMember() {
		return newLoyaltyMember;
	}
    
    /**
     * Separate object from newLoyaltyMember and newLoyaltyMemberTracker. Setting one of the three
     * leaves the others unchanged.
     */
    public AtomicBoolean getNewLoyaltyMemberSingleUse() {
		return newLoyaltyMemberSingleUse;
	}
    
    public AtomicBoolean getNewLoyaltyMemberTracker() {
		return newLoyaltyMemberTracker;
	}

    /**
     * The field is private and has no setter, so its contents change only through this returned
     * list, which is created empty on the first call.
     */
    public List<NinaPartialProduct> getNinaPartialProducts() {
        if (ninaPartialProducts == null) {
            ninaPartialProducts = new ArrayList<>();
        }
        return ninaPartialProducts;
    }

	public OrderProduct getOrderProduct() {
		return orderProduct;
	}

    public PayPalAccountNonce getPayPalAccountNonce() {
        return payPalAccountNonce;
    }

    /**
     * Same on-demand list pattern. Without a null check, callers can call contains or add on the
     * result right away.
     */
    public List<String> getPbbUpsellCouponsShownList() {

        if (pbbUpsellCouponsShownList == null) {

            pbbUpsellCouponsShownList = new ArrayList<String>();
        }

        return pbbUpsellCouponsShownList;
    }

	public Product getPendingProduct() {
		return pendingProduct;
	}

    public String getPizzaDefaultSize() {
        return pizzaDefaultSize;
    }

    /*
     * Getter/ setter methods.
     */
	public Product getProduct() {
		return product;
	}

	public OrderProduct getProductBeingAdded() {
		return productBeingAdded;
	}

	/**
	 * No setter exists for this private field, so the list created here is the only instance and
	 * callers fill or clear it in place.
	 */
	public List<ProductCouponMatch> getProductCouponMatches() {

		if (productCouponMatches == null) {

			productCouponMatches = new ArrayList<ProductCouponMatch>();
		}

		return productCouponMatches;
	}

	/**
	 * Returns 0 when no id has been set, so callers cannot tell an unset id from an id of 0.
	 */
	public int getProductLineId() {
		return productLineId;
	}

	public OrderProduct getProductLineInEdit() {
		return productLineInEdit;
	}

	/**
	 * Null until setRemovedCouponLineList runs. No empty list is created here, unlike the
	 * on-demand getters above.
	 */
	public List<OrderCoupon> getRemovedCouponLineList() {
		return removedCouponLineList;
	}

	public List<OrderProduct> getRemovedProductLineList() {
		return removedProductLineList;
	}

    public Payment getSelectedPayment() {
        return selectedPayment;
    }

    public boolean getSignLaterLoyaltyAccountCreation() {
		return isSignLaterLoyaltyAccountCreation;
	}

	public String getSizeCode() {
		return sizeCode;
	}

    /**
     * Get the target token list from LD
     * @return targetTokenList {@link List<LDVariation>}
     */
    public List<LDVariation> getTargetTokenList() {
        // Created empty when null. With no setter, the list is filled only through the returned
        // reference.
        if (lDVariations == null)
            lDVariations = new ArrayList<>();
        return lDVariations;
    }

    public TargetedPromotion getTargetedPromotion() {
        return targetedPromotion;
    }

    /**
     * Builds a default UpsellStatus once and keeps it. No setter exists, so the same object serves
     * for the life of this session instance.
     */
    public UpsellStatus getUpsellStatus() {

        if (mUpsellStatus == null) {

            mUpsellStatus = new UpsellStatus();
        }

        return mUpsellStatus;
    }

    public List<Variant> getVariants() {
        return variants;
    }

    public VenmoAccountNonce getVenmoAccountNonce() {
        return venmoAccountNonce;
    }

    /**
     * Only setAnonymousPaymentRemoved writes this flag. Setting or clearing anonymousPayment does
     * not change it.
     */
    public boolean isAnonymousPaymentRemoved() { return anonymousPaymentRemoved; }

	public boolean isApp50EligibleProfiledUser() {
		return isApp50EligibleProfiledUser;
	}

	public boolean isCokeUpsellDialogShown() {
        return cokeUpsellDialogShown;
    }

    public boolean isCokeUpsellReorder() {
        return isCokeUpsellReorder;
    }

    public boolean isContactlessDeliveryCheck() { return mContactlessDeliveryCheck; }

    /**
     * Reads the flag written by setCouponRemoved; nothing here resets it after it is read.
     */
    public boolean isCouponRemoved() {
		return isCouponRemoved;
	}

	public boolean isCreatedFromMenu() {
		return createdFromMenu;
	}

    /**
     * Kept apart from productLineInEdit. Turning edit mode on does not set or clear the line being
     * edited.
     */
    public boolean isEditMode() {
		return editMode;
	}

	public boolean isFromCouponWizard() {
		return fromCouponWizard;
	}

	public boolean isFromPartialWizard() {
		return isFromPartialWizard;
	}

    public boolean isHasFlavors() {
        return hasFlavors;
    }

    public boolean isHasShownPbbUpsell() {
        return hasShownPbbUpsell;
    }
    public boolean isHasSizes() {
        return hasSizes;
    }
    public boolean isLocatorByPassDialogShown() {
        return locatorByPassDialogShown;
    }

	public boolean isOrderTypeHandled() {
		return isOrderTypeHandled;
	}

    public boolean isPanWarning() {
    	return panWarning;
    }

    public boolean isPpdLateAlertShown() {
        return isPpdLateAlertShown;
    }

    /**
     * False until setRateAppDialogShown(true), and nothing here sets it back.
     */
    public boolean isRateAppDialogShown() { return rateAppDialogShown; }

    public boolean isRestoreMode() {
		return restoreMode;
	}

    public boolean isShowExtraToppingMsg() { return showExtraToppingMsg; }

    public boolean isSmsCampaignCouponHandled() {
        return isSmsCampaignCouponHandled;
    }

    /**
     * Reads isSwitchAnotherPaymentShown, whose only writer is setSwitchAnotherPaymentExpanded.
     */
    public boolean isSwitchAnotherPaymentExpanded() {
        return isSwitchAnotherPaymentShown;

    }

    public boolean isTwistsUpsellAccepted() {
        return isTwistsUpsellAccepted;
    }

    /**
     * Replaces the stored card payment without touching anonymousPaymentRemoved; callers keep the
     * two in step.
     */
    public void setAnonymousPayment(CreditCardPayment anonymousPayment) {
		this.anonymousPayment = anonymousPayment;
	}

	public void setAnonymousPaymentRemoved(boolean anonymousPaymentRemoved) { this.anonymousPaymentRemoved = anonymousPaymentRemoved; }

	public void setApp50EligibleProfiledUser(boolean app50EligibleProfiledUser) {
		isApp50EligibleProfiledUser = app50EligibleProfiledUser;
	}

    /**
     * Writes the static field from an instance method, so the last call on any instance wins for
     * all of them.
     */
    public void setApplicationConfiguration(ApplicationConfiguration configuration) { sConfiguration = configuration; }
	public void setAutoCheckInGeofenceInfo(AutoCheckInGeofenceInfo autoCheckInGeofenceInfo) {
	    this.autoCheckInGeofenceInfo = autoCheckInGeofenceInfo;
	}

    public void setBraintreeClientTokenStoreIdData(BraintreeSessionData braintreeClientTokenStoreIdData) {
        this.BraintreeClientTokenStoreIdData = braintreeClientTokenStoreIdData;
    }

    public void setBraintreeDeviceData(String braintreeDeviceData) {
        this.braintreeDeviceData = braintreeDeviceData;
    }

    public void setCcTokenResponseData(ResponseData ccTokenResponseData) {
        this.ccTokenResponseData = ccTokenResponseData;
    }

    public void setCheckoutV3Configuration(CheckoutV3Configuration checkoutV3Configuration) { this.checkoutV3Configuration = checkoutV3Configuration; }
    
    public void setCokeUpsellDialogShown(boolean cokeUpsellDialogShown) {
        this.cokeUpsellDialogShown = cokeUpsellDialogShown;
    }

    /**
     * A null argument is allowed; the next getCokeUpsellQtyMap call replaces it with a new empty
     * map.
     */
    public void setCokeUpsellQtyMap(Map<String, Map<String, Integer>> cokeUpsellQtyMap) {
        this.cokeUpsellQtyMap = cokeUpsellQtyMap;
    }

    public void setCokeUpsellReorder(boolean isCokeUpsellReorder) {
        this.isCokeUpsellReorder = isCokeUpsellReorder;
    }

    public void setContactlessDeliveryCheck(boolean isContactlessDeliveryCheck) { this.mContactlessDeliveryCheck = isContactlessDeliveryCheck; }

    public void setCouponGroupVariants(List<Variant> couponGroupVariants) {
        this.couponGroupVariants = couponGroupVariants;
    }

    /**
     * Passing null here does not leave the getter returning null, because getCouponLine then
     * creates a new OrderCoupon.
     */
    public void setCouponLine(OrderCoupon couponLine) {
        this.couponLine = couponLine;
    }

	public void setCouponMainCategory(Category couponMainCategory) {
		this.couponMainCategory = couponMainCategory;
	}

	public void setCouponRemoved(boolean isCouponRemoved) {
		this.isCouponRemoved = isCouponRemoved;
	}

	public void setCouponWizardLineHolders(List<CouponWizardLineHolder> couponWizardLineHolders) {
		this.couponWizardLineHolders = couponWizardLineHolders;
	}

	public void setCreatedFromMenu(boolean createdFromMenu) {
		this.createdFromMenu = createdFromMenu;
	}
    
    /**
     * Replaces the list reference; a caller still holding the old list no longer affects the
     * session.
     */
    public void setCurrentInstructionList(List<CookingInstruction> currentInstructionList) {
        this.currentInstructionList = currentInstructionList;
    }

	public void setCustomerDetailMap(Map<String, CustomerDetail> customerDetailMap) {
		this.customerDetailMap = customerDetailMap;
	}

	public void setDcdAutoCheckInOptedIn(boolean dcdAutoCheckInOptedIn) {
	    this.dcdAutoCheckInOptedIn = dcdAutoCheckInOptedIn;
	}

	/**
	 * Store the digital wallet session information in the session
	 *
	 * @param digitalWalletSession is a {@link DigitalWalletSession}
	 */
	public void setDigitalWalletSession(DigitalWalletSession digitalWalletSession) {
		this.digitalWalletSession = digitalWalletSession;
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

    public void setFlavorCode(String flavorCode) {
        this.flavorCode = flavorCode;
    }

    public void setFromCouponWizard(boolean fromCouponWizard) {
		this.fromCouponWizard = fromCouponWizard;
	}

	public void setFromPartialWizard(boolean fromPartialWizard) {
		isFromPartialWizard = fromPartialWizard;
	}

    public void setHasFlavors(boolean hasFlavors) {
        this.hasFlavors = hasFlavors;
    }


    public void setHasShownPbbUpsell(boolean hasShownPbbUpsell) {
        this.hasShownPbbUpsell = hasShownPbbUpsell;
    }

    public void setHasSizes(boolean hasSizes) {
        this.hasSizes = hasSizes;
    }

    public void setHomeBannerCoupon(String homeBannerCoupon) {
		this.homeBannerCoupon = homeBannerCoupon;
	}

    public void setIsAnonymousHomeViewDismissed(boolean isAnonymousHomeViewDismissed) {
        this.isAnonymousHomeViewDismissed = isAnonymousHomeViewDismissed;
    }

    public void setIsTwistsUpsellAccepted(boolean twistsUpsellAccepted) {
        isTwistsUpsellAccepted = twistsUpsellAccepted;
    }

    public void setLocatorByPassDialogShown(boolean locatorByPassDialogShown) {
        this.locatorByPassDialogShown = locatorByPassDialogShown;
    }

    public void setLoyaltyCoupon(String loyaltyCoupon) {
		this.loyaltyCoupon = loyaltyCoupon;
	}

	public void setLoyaltyFaqs(List<LoyaltyFAQ> loyaltyFaqs) {
		this.loyaltyFaqs = loyaltyFaqs;
	}

	/**
	 * Stores the reference without copying, so later edits to the same OrderProduct object show
	 * through getOrderProduct.
	 */
	public void setOrderProduct(OrderProduct orderProduct) {
		this.orderProduct = orderProduct;
	}

	public void setOrderTypeHandled(boolean isOrderTypeHandled) {
		this.isOrderTypeHandled = isOrderTypeHandled;
	}

    public void setPanWarning(boolean panWarning) {
		this.panWarning = panWarning;
	}

    public void setPayPalAccountNonce(PayPalAccountNonce payPalAccountNonce) {
        this.payPalAccountNonce = payPalAccountNonce;
    }

    public void setPendingProduct(Product pendingProduct) {
		this.pendingProduct = pendingProduct;
	}

    public void setPizzaDefaultSize(String pizzaDefaultSize) {
        this.pizzaDefaultSize = pizzaDefaultSize;
    }

    public void setPpdLateAlertShown(boolean isPpdLateAlertShown) {
        this.isPpdLateAlertShown = isPpdLateAlertShown;
    }

    public void setProduct(Product product) {
		this.product = product;
	}

    public void setProductBeingAdded(OrderProduct productBeingAdded) {
		this.productBeingAdded = productBeingAdded;
	}

	/**
	 * Any int is stored as given; no check ties it to an existing product line.
	 */
	public void setProductLineId(int productLineId) {
		this.productLineId = productLineId;
	}

	public void setProductLineInEdit(OrderProduct productLineInEdit) {
		this.productLineInEdit = productLineInEdit;
	}

    public void setRateAppDialogShown(boolean rateAppDialogShown) { this.rateAppDialogShown = rateAppDialogShown; }

    public void setRemovedCouponLineList(List<OrderCoupon> removedCouponLineList) {
		this.removedCouponLineList = removedCouponLineList;
	}

	/**
	 * Stores the list as given, null included, and getRemovedProductLineList returns it unchanged.
	 */
	public void setRemovedProductLineList(List<OrderProduct> removedProductLineList) {
		this.removedProductLineList = removedProductLineList;
	}

	public void setRestoreMode(boolean restoreMode) {
		this.restoreMode = restoreMode;
	}

    /**
     * Writes currentSelectedBraintreePayment, which getCurrentSelectedBraintreePayment reads back
     * despite the different name.
     */
    public void setSelectedBraintreePayment(BraintreePaymentType currentSelectedBraintreePayment) {
        this.currentSelectedBraintreePayment = currentSelectedBraintreePayment;
    }

    /**
     * Independent of the Braintree selection above; setting one does not update the other.
     */
    public void setSelectedPayment(Payment payment) {
        this.selectedPayment = payment;
    }

    public void setShowExtraToppingMsg(boolean showExtraToppingMsg) { this.showExtraToppingMsg = showExtraToppingMsg; }

	public void setSignLaterLoyaltyAccountCreation(boolean isSignLaterLoyaltyAccountCreation) {
		this.isSignLaterLoyaltyAccountCreation = isSignLaterLoyaltyAccountCreation;
	}

    public void setSizeCode(String sizeCode) {
        this.sizeCode = sizeCode;
    }

    public void setSmsCampaignCouponHandled(boolean isSmsCampaignCouponHandled) {
		this.isSmsCampaignCouponHandled = isSmsCampaignCouponHandled;
	}

    /**
     * Writes isSwitchAnotherPaymentShown, which isSwitchAnotherPaymentExpanded returns.
     */
    public void setSwitchAnotherPaymentExpanded(boolean isSwitchAnotherPaymentShown) {
        this.isSwitchAnotherPaymentShown = isSwitchAnotherPaymentShown;
    }

    public void setTargetedPromotion(TargetedPromotion targetedPromotion) {
        this.targetedPromotion = targetedPromotion;
    }

    public void setVariants(List<Variant> variants) {
        this.variants = variants;
    }

    /**
     * Stores the nonce as given, and getVenmoAccountNonce returns it. Null clears it, with no lazy
     * replacement.
     */
    public void setVenmoAccountNonce(VenmoAccountNonce venmoAccountNonce) {
        this.venmoAccountNonce = venmoAccountNonce;
    }
}
