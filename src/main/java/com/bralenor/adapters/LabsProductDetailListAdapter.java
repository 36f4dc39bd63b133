/*
 * Builds and displays the editable option rows for the product line held by ProductController,
 * then writes the user's edits back to that line. setProductLine must run first. It fills
 * detailList with flavor, quantity, sauce, topping and side rows, and it records the Section
 * ranges that getView uses for headers and rounded backgrounds. Each row is a DetailItem that the
 * row view changes in place, and getCustomizedProductLine reads those items to rebuild the line's
 * topping and side lists. Picking a new flavor turns on restore mode and opens a chooser, so the
 * next setProductLine call goes through restoreProductLine to apply the new variant.
 */
package com.bralenor.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bralenor.App;
import com.bralenor.activities.LabsFlavorListActivity_;
import com.bralenor.activities.LabsProductDetailListActivity;
import com.bralenor.activities.LabsSizeListActivity_;
import com.bralenor.bus.events.SpeechEvents;
import com.bralenor.menu.model.LabsProduct;
import com.bralenor.menu.model.LabsProductLine;
import com.bralenor.menu.model.LabsSide;
import com.bralenor.menu.model.LabsTopping;
import com.bralenor.menu.model.LabsVariant;
import com.bralenor.nina.NinaPartialProduct;
import com.bralenor.nina.agent.ProductCompleteGuard;
import com.bralenor.utils.Dom;
import com.bralenor.utils.LogUtil;
import com.bralenor.utils.PanAlertMessageUtil;
import com.bralenor.utils.ProductController;
import com.bralenor.views.LabsProductDetailView;
import com.bralenor.views.LabsProductDetailView_;
import com.vallerel.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.SystemService;
import org.springframework.util.StringUtils;

/**
 * Android Annotations bean: the fields marked with injection annotations below are filled in by
 * the framework before the adapter is used.
 */
@EBean
public class LabsProductDetailListAdapter extends BaseAdapter {
    private final static String TAG = LabsProductDetailListAdapter.class.getSimpleName();
    /**
     * Per-half topping total that triggers the pan pizza warning; the test is strictly greater
     * than, so a total of exactly 5.0 does not warn.
     */
    private final double panQtyLimit = 5.0;

    @RootContext
    Context context;

    @SystemService
    LayoutInflater inflater;

    @Bean
    ProductController productController;

    /**
     * Ranges of detailList rows that get a header, each with an inclusive startIndex and an
     * exclusive endIndex. Both lists stay null until setProductLine runs, so getCount, getItem and
     * getView need that call first.
     */
    List<Section> sectionHeaders;
    List<DetailItem> detailList;

    /**
     * A run of rows that share one header; single marks a run of exactly one row, which gets the
     * one-piece background instead of top, middle and bottom pieces.
     */
    private static class Section {
        int startIndex;
        int endIndex;
        boolean single;
        String name;
    }

    public static class DetailItem {
        public LabsProductDetailView.ControlType type;

        // item is a formatted flavor for FLAVOR, a List of toppings for SAUCE, a topping for TOPPING, or a side for SIDE
        public Object item;

        // whether the topping is added
        public boolean added;
        /**
         * Position of the chosen sauce in the SAUCE row's list, or -1 when no listed sauce is
         * selected.
         */
        public int sauceIndex;
        /**
         * Index into the topping's option availability list for its chosen amount;
         * getCustomizedProductLine reads the quantity back from that index.
         */
        public int amountIndex;
        /**
         * Used by QUANTITY rows for the line quantity and by SIDE rows for the side count.
         */
        public int quantity;
        public int productLineId;
        public boolean isPanPizza;
        /**
         * Upper bound for quantity, taken from the product for QUANTITY rows and from the side for
         * SIDE rows.
         */
        public int maxQuantity;

        @Override
        public String toString() {
            // Multi-line dump of every field, one per line, used for logging.
            String x = "";
            x += "\ncontroltype:" + type;
            x += "\nitem:" + item;
            x += "\nadded:" + added;
            x += "\nsauceIndex:" + sauceIndex;
            x += "\nquantity:" + quantity;
            x += "\namountIndex:" + amountIndex;
            x += "\nproductLineId:" + productLineId;
            x += "\nisPanPizza:" + isPanPizza;
            x += "\nmaxQuantity:" + maxQuantity;
            return x;
        }
    }

    @Override
    public int getCount() {
        return detailList.size();
    }

    @Override
    public DetailItem getItem(int position) {
        return detailList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // Rows are bound only when the controller has a line; otherwise the recycled or new view
        // is returned without being bound.
        final LabsProductLine productLine = productController.getProductLine();
        // Recycled views are cast straight to LabsProductDetailView, because every row this
        // adapter returns is of that type.
        LabsProductDetailView detailView = (LabsProductDetailView) convertView;

        if (detailView == null) {
            detailView = LabsProductDetailView_.build(context);
        }

        detailView.setDetailListAdapter(this);

        if (productLine != null) {

            final DetailItem thisItem = getItem(position);

            if (thisItem.type == LabsProductDetailView.ControlType.SAUCE) {
                LogUtil.d(TAG, "Amount index: " + thisItem.amountIndex);
            }

            final LabsProductDetailView productDetailView = detailView;
            // The view receives the DetailItem itself, so later control changes land in that
            // object and getCustomizedProductLine picks them up from there.
            detailView.bind(getItem(position));

            if (productLine.isPanPizza()) {
                // Pan pizza rows get their own part and amount listeners, and each bind also
                // reruns the quantity limit check.
                setListenersForPanPizza(getItem(position), productDetailView);
            }

            Section section = getSection(position);

            if (section != null) {

                // A section's first row gets the header and either the top background or, for a
                // one-row section, the single background. Its last row gets the bottom background
                // and any other row gets the middle one. Example: a section [3,6) gives row 3 top,
                // row 4 middle and row 5 bottom.
                if (position == section.startIndex) {
                    detailView.setSectionHeader(section.name);

                    if (section.single) {
                        detailView.setItemBackground(R.drawable.iphone_table_single);
                    } else {
                        detailView.setItemBackground(R.drawable.iphone_table_top);
                    }
                } else if (position == section.endIndex - 1) {
                    detailView.hideHeader();
                    detailView.setItemBackground(R.drawable.iphone_table_bottom);
                } else {
                    detailView.hideHeader();
                    detailView.setItemBackground(R.drawable.iphone_table_middle);
                }
            }

            // Customize Listeners by Product

            if (getItem(position).type == LabsProductDetailView.ControlType.FLAVOR) {
                // With one variant or none there is nothing to switch to, so the flavor row gets
                // no click listener.
                if (productLine.getProduct().getVariants().size() <= 1) {
                    detailView.setFlavorClickListener(null);
                } else {
                    detailView.setFlavorClickListener(new LabsProductDetailView.OnFlavorClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Reset flavor variants for nina matcher
                            if (!Dom.getNinaPartialProducts().isEmpty()) {
                                String flavorString = StringUtils.arrayToDelimitedString(productLine.getProduct().getVariants().toArray(), ":");
                                ((NinaPartialProduct) Dom.getNinaPartialProducts().get(0)).setVariant(flavorString);
                                ((NinaPartialProduct) Dom.getNinaPartialProducts().get(0)).setFlavor(null);
                                ((NinaPartialProduct) Dom.getNinaPartialProducts().get(0)).setSize(null);
                            }

                            // The line is stored back in the controller and the speech server is
                            // told to reset the completeness guard before the size and flavor are
                            // cleared.
                            productController.replaceProductLine(productLine);
                            App.getInstance().bus.post(new SpeechEvents.UpdateServerState(new String[]{ProductCompleteGuard.NAME, "RESET"}));
                            // Either exception from clearing is only logged, so the chooser below
                            // still opens.
                            try {
                                productController.setSize(null);
                                productController.setFlavor(null);
                            } catch (ProductController.InvalidFlavorException e) {
                                LogUtil.e(TAG, e.getMessage());
                            } catch (ProductController.InvalidSizeException e) {
                                LogUtil.e(TAG, e.getMessage());
                            }
                            // restoreProductLine reads this line in edit and the restore mode flag
                            // when setProductLine next runs after the chooser returns.
                            Dom.setProductLineInEdit(productLine);
                            productController.setRestoreMode(true);
                            // The chooser opens only while the controller reports more than one
                            // variant, and the flavor list takes precedence over the size list.
                            if (productController.getCurrentVariants().size() > 1) {
                                App.speechManager.preventNinaPause();
                                if (productController.hasFlavors())
                                    LabsFlavorListActivity_.intent(context).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).start();
                                else if (productController.hasSizes())
                                    LabsSizeListActivity_.intent(context).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).start();
                            }
                        }
                    });
                }
            } else {
                // Non-flavor rows clear any flavor listener a recycled view carried over from an
                // earlier flavor row.
                detailView.setFlavorClickListener(null);
            }
        }

        return detailView;
    }

    /**
     * Linear scan that returns the first section whose half-open range holds the position, or null
     * for rows outside every section, such as the flavor, quantity and sauce rows.
     */
    private Section getSection(int position) {
        for (Section section : sectionHeaders) {
            if (position >= section.startIndex && position < section.endIndex) {
                return section;
            }
        }
        return null;
    }

    /**
     * Rebuilds detailList and sectionHeaders from the controller's line. In restore mode it first
     * applies the newly chosen variant through restoreProductLine, which turns restore mode off
     * and calls back here. Rows are added in this order: flavor, quantity, sauce, read-only
     * toppings, whole toppings, split toppings, then sides. The section indexes depend on that
     * order.
     */
    public void setProductLine() {
        if (productController.isRestoreMode()) {
            restoreProductLine();
        } else {
            LabsProductLine productLine = productController.getProductLine();

            detailList = new ArrayList<DetailItem>();

            // The flavor row exists only when the product has more than one variant.
            if (productLine.getProduct().getVariants().size() > 1) {
                DetailItem detailItem = new DetailItem();
                detailItem.type = LabsProductDetailView.ControlType.FLAVOR;
                detailItem.item = productLine.getFormattedFlavor();
                detailList.add(detailItem);
            }

            // Wings get no quantity row.
            if (!productLine.getProduct().isWings()) {
                DetailItem quantityItem = new DetailItem();
                quantityItem.type = LabsProductDetailView.ControlType.QUANTITY;
                quantityItem.quantity = productLine.getQuantity();
                quantityItem.productLineId = productLine.getId();
                quantityItem.maxQuantity = productLine.getProduct().getMaxQuantity();
                detailList.add(quantityItem);
            }


            // Build a map from topping's code to object for quick reference
            List<LabsTopping> toppings = productLine.getToppingsList();
            // If two toppings share a code, the later one wins in the map.
            Map<String, LabsTopping> toppingMap = new HashMap<String, LabsTopping>();
            for (LabsTopping topping : toppings) {
                toppingMap.put(topping.getCode(), topping);
            }

            LabsTopping currentSauce = null;

            // Separate toppings into sauce, whole, split and read-only lists
            List<LabsTopping> ignoreQtyList = new ArrayList<LabsTopping>();
            List<LabsTopping> sauceList = new ArrayList<LabsTopping>();
            List<LabsTopping> wholeList = new ArrayList<LabsTopping>();
            List<LabsTopping> splitList = new ArrayList<LabsTopping>();

            // The available toppings become the rows shown. Each one takes its part and quantity
            // from the line's current topping with the same code; a topping not on the line falls
            // back to its default quantity.
            if (productLine.getAvailableToppingsList() != null) {
                for (LabsTopping topping : productLine.getAvailableToppingsList()) {
                    if (toppingMap.containsKey(topping.getCode())) {

                        int currPart = toppingMap.get(topping.getCode()).getPart();
                        double currQty = toppingMap.get(topping.getCode()).getOptionQuantity();
                        double currDfltQty = toppingMap.get(topping.getCode()).getDefaultQuantity();

                        // Example: a current topping with part 0, quantity 0 and default 1 becomes
                        // part 2 with quantity 1.
                        if (currPart != 1 && currQty == 0d) { // half topping with no quantity
                            topping.setPart((currPart == 0 ? 2 : 0)); // switch to the other half
                            topping.setOptionQuantity(currDfltQty);
                        } else {
                            topping.setPart(currPart);
                            topping.setOptionQuantity(currQty);
                        }
                        topping.setDefaultQuantity(currDfltQty);
                        // The last sauce seen with a positive quantity becomes currentSauce, which
                        // sets the sauce row's selection.
                        if (topping.isSauce() && topping.getOptionQuantity() > 0d) {
                            currentSauce = topping;
                        }
                    } else {
                        double defaultQuantity = topping.getDefaultQuantity();
                        topping.setOptionQuantity(defaultQuantity);
                    }

                    // Each topping goes into one list, tested in this order. First, the
                    // single-choice sauce list, when the product's max sauce quantity is under 2
                    // and it is not pasta unless build-your-own pasta. Next, sandwich or pasta
                    // sauces go to the whole list. Then fixed-quantity or single-option toppings
                    // go to the read-only list, except on build-your-own hoagies. Then split rows
                    // on two-part products. Anything left is forced to part 1 and goes to the
                    // whole list.
                    if (topping.isSauce()
                            && (productLine.isBuildYourOwnPasta() || !productLine.getProduct().isPasta())
                            && productLine.getProduct().getMaxSauceQty() < 2) {
                        if(productLine.isPanPizza()){
                          // On pan pizzas the topping with code "Xm" is left out of the sauce
                          // choices; restoreProductLine replaces it with the topping from
                          // buildRobust.
                          if(!topping.getCode().equalsIgnoreCase("Xm")) {
                            sauceList.add(topping);
                          }
                        }else {
                          sauceList.add(topping);
                        }
                    } else if ((topping.isSauce() && (productLine.getProduct().isSand() || productLine.getProduct().isPasta()))) {
                        wholeList.add(topping);
                    } else if (!productLine.isBuildYourOwnHoagie() && (topping.isIgnoreQty() || topping.getOptionAvailability().size() == 1)) {
                        ignoreQtyList.add(topping);
                    }
                    // Products with two parts allow split toppings
                    else if (productLine.getProduct().getPartCount() == 2 && !topping.isWholeOnly()) {
                        splitList.add(topping);
                    } else {
                        topping.setPart(1);
                        wholeList.add(topping);
                    }
                }
            }

            // Returns 0 only when both toppings are meat, -1 when the left one is meat and the
            // right one non-meat, and 1 otherwise. The boundary search below treats the first
            // non-meat row in each sorted list as the end of the meat section.
            Comparator<LabsTopping> meatsFirstComparator = new Comparator<LabsTopping>() {
                @Override
                public int compare(LabsTopping lhs, LabsTopping rhs) {
                    return (lhs.isMeat() && rhs.isMeat()) ? 0 : (lhs.isMeat() && rhs.isNonMeat()) ? -1 : 1;
                }
            };

            Collections.sort(wholeList, meatsFirstComparator);
            Collections.sort(splitList, meatsFirstComparator);

            if (sauceList.size() > 0) {
                DetailItem detailItem = new DetailItem();
                detailItem.type = LabsProductDetailView.ControlType.SAUCE;
                detailItem.item = sauceList;
                // indexOf gives -1 when no sauce had a positive quantity or the current sauce was
                // filtered out of the list; getCustomizedProductLine treats -1 as no sauce.
                detailItem.sauceIndex = sauceList.indexOf(currentSauce);

                if (currentSauce == null) {
                    detailItem.amountIndex = 0;
                } else {
                    // indexOf matches the boxed quantity against the option list, so a quantity
                    // that is not among the options yields -1.
                    detailItem.amountIndex = currentSauce.getOptionAvailability().indexOf(currentSauce.getOptionQuantity());
                }
                detailList.add(detailItem);
            }

            sectionHeaders = new ArrayList<Section>();

            // Pizzas that are not artisan split their toppings into meat and non-meat sections;
            // every other product gets one select-toppings section.
            boolean isPizza = Dom.getMenu().getFoodCategory(productLine.getProduct().getProductType()).equalsIgnoreCase("Pizza");
            boolean doInsertMeatLabel = isPizza && !productLine.getProduct().isArtisan();

            Section section = new Section();
            Section meat = new Section();
            Section nonMeat = new Section();
            boolean nonMeatSet = false;

            if (doInsertMeatLabel) {
                meat.name = context.getString(R.string.meats);
                // Sections begin after the flavor, quantity and sauce rows, which have no header.
                // Read-only toppings therefore fall in the meat section.
                meat.startIndex = detailList.size();
                nonMeat.name = context.getString(R.string.nonmeats);
            } else {
                section.name = context.getString(R.string.select_toppings);
                section.startIndex = detailList.size();
            }

            for (LabsTopping topping : ignoreQtyList) {
                DetailItem detailItem = new DetailItem();
                detailItem.type = LabsProductDetailView.ControlType.READ_ONLY_TOPPING;
                detailItem.item = topping;
                detailItem.amountIndex = topping.getOptionAvailability().indexOf(topping.getOptionQuantity());
                detailList.add(detailItem);
            }

            // Add whole toppings
            for (LabsTopping topping : wholeList) {

                // The first non-meat row, whether from the whole list or the split list, closes
                // the meat section and opens the non-meat one. Example: meat rows at 3 and 4 and a
                // non-meat row at 5 give meat [3,5), not single, with non-meat starting at 5.
                if (topping.isNonMeat() && !nonMeatSet) {
                    meat.endIndex = detailList.size();
                    meat.single = meat.endIndex - meat.startIndex == 1;
                    nonMeat.startIndex = detailList.size();
                    nonMeatSet = true;
                }

                DetailItem detailItem = new DetailItem();
                detailItem.type = LabsProductDetailView.ControlType.WHOLE_TOPPING;
                detailItem.item = topping;
                detailItem.amountIndex = topping.getOptionAvailability().indexOf(topping.getOptionQuantity());
                detailItem.added = topping.getOptionQuantity() > 0d;

                detailItem.isPanPizza = productLine.isPanPizza();
                detailList.add(detailItem);
            }

            // Add split toppings
            for (LabsTopping topping : splitList) {
                if (topping.isNonMeat() && !nonMeatSet) {
                    meat.endIndex = detailList.size();
                    meat.single = meat.endIndex - meat.startIndex == 1;
                    nonMeat.startIndex = detailList.size();
                    nonMeatSet = true;
                }

                DetailItem detailItem = new DetailItem();
                detailItem.type = LabsProductDetailView.ControlType.SPLIT_TOPPING;
                detailItem.item = topping;
                detailItem.amountIndex = topping.getOptionAvailability().indexOf(topping.getOptionQuantity());
                detailItem.added = topping.getOptionQuantity() > 0d;
                detailItem.isPanPizza = productLine.isPanPizza();
                detailList.add(detailItem);
            }

            // Empty sections are not added, so no header is drawn for them.
            if (doInsertMeatLabel) {
                if (meat.startIndex != meat.endIndex) {
                    sectionHeaders.add(meat);
                }

                nonMeat.endIndex = detailList.size();
                nonMeat.single = nonMeat.endIndex - nonMeat.startIndex == 1;
                if (nonMeat.startIndex != nonMeat.endIndex) {
                    sectionHeaders.add(nonMeat);
                }
            } else {
                section.endIndex = detailList.size();
                section.single = section.endIndex - section.startIndex == 1;
                if (section.startIndex != section.endIndex) {
                    sectionHeaders.add(section);
                }
            }


            // Sides are shown when the line has available sides and a dipping-cup count of zero or
            // more. Salads and desserts use the options header; any other product's header names
            // the cup count, using the plural string above one cup, so 2 cups takes the plural and
            // 1 the singular.
            if (productLine.getAvailableSidesList() != null && productLine.getMaxDippingCups() >= 0) {
                section = new Section();

                int cups = productLine.getMaxDippingCups();

                if (productLine.isSalad() || productLine.isDessert()) {
                    section.name = context.getString(R.string.options);
                } else {
                    section.name = context.getString(R.string.included_dipping_cups_1) + " " + cups + " " + (cups > 1 ? context.getString(R.string.included_dipping_cups_2_plural) : context.getString(R.string.included_dipping_cups_2));
                }

                section.startIndex = detailList.size();

                // Quantities of the sides already on the line override the available sides'
                // quantities by code, so each row opens with what the line currently has.
                Map<String, LabsSide> currentSidesMap = new HashMap<String, LabsSide>();
                for (LabsSide side : productLine.getSidesList()) {
                    currentSidesMap.put(side.getCode(), side);
                }

                for (LabsSide size : productLine.getAvailableSidesList()) {
                    DetailItem detailItem = new DetailItem();
                    detailItem.type = LabsProductDetailView.ControlType.SIDE;
                    if (currentSidesMap.containsKey(size.getCode())) {
                        size.setQuantity(currentSidesMap.get(size.getCode()).getQuantity());
                    }
                    detailItem.item = size;
                    // The side quantity is truncated to an int for the row.
                    detailItem.quantity = (int) size.getQuantity();
                    detailItem.maxQuantity = size.getMaxQuanity();
                    detailList.add(detailItem);
                }
                section.endIndex = detailList.size();
                section.single = section.endIndex - section.startIndex == 1;
                if (section.startIndex != section.endIndex) {
                    sectionHeaders.add(section);
                }
            }
        }
    }

    /**
     * Walks detailList in order and writes each row back into the controller's line. The QUANTITY
     * row sets the line quantity, toppings and sauces go into one new list, and sides go into
     * another. Those lists then replace the line's topping and side lists, and the same line
     * object is returned. Flavor rows change nothing here.
     */
    public LabsProductLine getCustomizedProductLine() {
        // Collects every topping to send, sauces and other toppings alike.
        List<LabsTopping> currentSauce = new ArrayList<LabsTopping>();
        List<LabsSide> currentSides = new ArrayList<LabsSide>();
        for (DetailItem detailItem : detailList) {
            switch (detailItem.type) {
                case QUANTITY:
                    productController.getProductLine().setQuantity(detailItem.quantity);
                    break;

                case FLAVOR:
                    break;

                case SAUCE:
                    // Example: with sauces [A,B], sauceIndex 1 and A defaulting to 1, B is sent at
                    // its chosen amount and A is sent at 0.
                    if (detailItem.sauceIndex >= 0) {
                        List<LabsTopping> sauces = (List<LabsTopping>) detailItem.item;
                        for (int i = 0; i < sauces.size(); i++) {
                            LabsTopping sauce = sauces.get(i);
                            if (i == detailItem.sauceIndex) {
                                sauce.setPart(1);
                                sauce.setOptionQuantity((Double) sauce.getOptionAvailability().get(detailItem.amountIndex));
                                currentSauce.add(sauce);
                            } else if (sauces.get(i).getDefaultQuantity() > 0d) {

                                // Set to 0 because it hasn't been selected
                                sauce.setPart(1);
                                sauce.setOptionQuantity(0);
                                currentSauce.add(sauce);
                            }
                        }
                    }
                    // Handle "No Sauce" case. What if selected pizza already has sauce? Set qty to 0
                    else if (detailItem.sauceIndex == -1) {
                        // Only the first sauce with a default quantity is zeroed before the loop
                        // stops.
                        for (LabsTopping sauce : (List<LabsTopping>) detailItem.item) {
                            if (sauce.getDefaultQuantity() > 0d) {
                                sauce.setPart(1);
                                sauce.setOptionQuantity(0);
                                currentSauce.add(sauce);
                                break;
                            }
                        }
                    }
                    break;

                case WHOLE_TOPPING:
                case SPLIT_TOPPING:
                    LabsTopping myTop = (LabsTopping) detailItem.item;

                    if (detailItem.added) {
                        // The amount comes from the option list at the row's amountIndex, as part
                        // of the same list the view stepped through.
                        myTop.setOptionQuantity((Double) myTop.getOptionAvailability().get(detailItem.amountIndex));
                        currentSauce.add(myTop);
                    } else {
                        // Removed default toppings are sent with quantity 0
                        if (myTop.getDefaultQuantity() > 0d) {
                            myTop.setOptionQuantity(0);
                            currentSauce.add(myTop);
                        }
                        // Otherwise send nothing, even qty 0
                    }
                    break;
                case SIDE:
                    LabsSide side = (LabsSide) detailItem.item;
                    side.setQuantity(detailItem.quantity);
                    // Example: a default side of 1 left at 1 is dropped, and one changed to 0 is
                    // sent with 0; a side with no default is sent only when its quantity is above
                    // 0.
                    Map<String, LabsSide> dfltSidesMap = productController.getProductLine().getDefaultSidesMap();
                    String sideCd = side.getCode();
                    // Sides with a default quantity are only kept if the quantity changed
                    if (dfltSidesMap.containsKey(sideCd)) {
                        side.setDefaultQuantity(dfltSidesMap.get(sideCd).getDefaultQuantity());
                        if (side.getQuantity() != side.getDefaultQuantity()) {
                            currentSides.add(side);
                        }
                    } else if (side.getQuantity() > 0d){
                        currentSides.add(side);
                    }
                    break;
            }
        }

        // The rebuilt lists replace the line's old ones, so a topping or side not added above is
        // absent from the line afterward.
        productController.getProductLine().setToppingsList(currentSauce);
        productController.getProductLine().setSidesList(currentSides);

        return productController.getProductLine();
    }


    /**
     * Only topping rows get pan controls. Choosing a part or stepping the amount updates the row's
     * item and reruns the limit check. The check also runs once on every bind, whatever the row
     * type.
     */
    private void setListenersForPanPizza(final DetailItem detailItem, final LabsProductDetailView productDetailView) {
        if (detailItem.type == LabsProductDetailView.ControlType.SPLIT_TOPPING
                || detailItem.type == LabsProductDetailView.ControlType.READ_ONLY_TOPPING
                || detailItem.type == LabsProductDetailView.ControlType.WHOLE_TOPPING) {
            productDetailView.setPanPizzaRadioButtonListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The part chosen in the radio group is copied onto the row's item
                            // before totals are summed, because the sum reads topping parts.
                            productDetailView.setSelectedPartForItem(productDetailView.getSelectedPart());
                            calculatePanQtyAndWarn();
                        }
                    });

            productDetailView.setPanPizzaDecrementButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    productDetailView.decrementAmount();
                    calculatePanQtyAndWarn();
                }
            });

            productDetailView.setPanPizzaIncrementButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    productDetailView.incrementAmount();
                    calculatePanQtyAndWarn();
                }
            });
        }
        calculatePanQtyAndWarn();
    }

    /*
        This method performs the logic to calculate the pan pizza qty
        and warn with a dialog if TOTAL qty exceeds 5
     */
    public void calculatePanQtyAndWarn() {
        // The warned flag lives on App, so at most one warning shows until something else clears
        // it; this adapter only sets the flag.
        boolean wasWarned = App.wasWarnedInordinatePanQty();

        if (!wasWarned) {
            boolean warningLimitReached = isPanQtyLimitReached();

            if (warningLimitReached) {
                // Display the warning alert message
                PanAlertMessageUtil.showPanAlertMessage(context);
                App.setWasWarnedInordinatePanQty(true);
            }
        }
    }

    /*
        Loop through all the toppings to figure out the total quantity.
        Return true if the Left qty + whole qty  > 5 OR if the
        Right qty + whole qty  > 5
     */
    public boolean isPanQtyLimitReached() {
        // Only rows whose item is a topping count, and sauces are skipped. Split rows add by part:
        // 0 to left, 1 to whole and 2 to right, while any other part adds nothing. Whole and
        // read-only rows always add to the whole total.
        double deliciousLeftQty = 0.0;
        double deliciousRightQty = 0.0;
        double deliciousWholeQty = 0.0;

        for (DetailItem detailItem : (List<DetailItem>)detailList) {

            if (detailItem.item instanceof LabsTopping) {

                LabsTopping topping = (LabsTopping) detailItem.item;

                if (!topping.isSauce()) {
                    double qtyToAdd = topping.getOptionQuantity();

                    // Cheese counts for less than its selected quantity
                    if (topping.getCode().equalsIgnoreCase("C")) {
                        if (qtyToAdd == 3.0) {
                            qtyToAdd = 2.0;
                        } else if (qtyToAdd == 2.0) {
                            qtyToAdd = 1.0;
                        } else if (qtyToAdd == 1.5) {
                            qtyToAdd = 0.5;
                        } else {
                            qtyToAdd = 0.0;
                        }
                    }

                    if (detailItem.type == LabsProductDetailView.ControlType.SPLIT_TOPPING) {
                        switch (topping.getPart()) {
                            case 0:
                                deliciousLeftQty += qtyToAdd;
                                break;
                            case 1:
                                deliciousWholeQty += qtyToAdd;
                                break;
                            case 2:
                                deliciousRightQty += qtyToAdd;
                                break;
                        }
                    } else {
                        deliciousWholeQty += qtyToAdd;
                    }
                }
            } else {
                continue;
            }
        }

        // Example: whole 3, left 2.5 and right 1 give a left total of 5.5, which exceeds the
        // limit, and a right total of 4.
        double leftTotalQty = deliciousWholeQty + deliciousLeftQty;
        double rightTotalQty = deliciousWholeQty + deliciousRightQty;

        return (leftTotalQty > panQtyLimit) || (rightTotalQty > panQtyLimit);
    }

    /**
     * Restores the product line being edited with the newly chosen variant and rebuilds the list.
     */
    private void restoreProductLine() {
        // Restore mode is cleared first so the setProductLine call at the end builds rows instead
        // of coming back here.
        productController.setRestoreMode(false);
        LabsProductLine ourLine = Dom.getProductLineInEdit();

        LabsVariant ourVariant = Dom.getNewVariantFromVariantListActivity();
        // The new variant is set before options are reloaded from the menu, so the available lists
        // match that variant.
        ourLine.setVariant(ourVariant);

        ourLine.loadOptionsFromMenu(Dom.getMenu());

        // Pan pizzas get the robust sauce in place of marinara
        List<LabsTopping> ourTops;
        // Only the first topping with code "Xm" is replaced. The activity is notified through a
        // cast, so the context must be a LabsProductDetailListActivity when this runs.
        if(ourLine.isPanPizza()){
          ourTops = ourLine.getToppingsList();
          LabsTopping marinaraYum = null;
          for (LabsTopping whatsThis : ourTops) {
            if (whatsThis.getCode().equalsIgnoreCase("Xm")) {
              ((LabsProductDetailListActivity)context).notifySauceChangedOnPan();
              marinaraYum = whatsThis;
              break;
            }
          }
          if(marinaraYum != null){
            ourTops.remove(marinaraYum);
            // The replacement sauce is appended at the end of the topping list.
            ourTops.add(buildRobust());
          }
        }

        // Coupon wizard lines take the product from the controller
        if (productController.isFromCouponWizard()) {
            // The line's product is replaced with a new LabsProduct built from the controller's
            // product.
            ourLine.setProduct(new LabsProduct(productController.getProduct()));
        }

        // The edited line goes back into the controller before the rows are rebuilt from it.
        productController.replaceProductLine(ourLine);
        setProductLine();
    }

    /**
     * Returns a new sauce topping on each call, with code "X", the sauce exclusive group,
     * whole-only and fixed quantity, and quantity and default both 1; its setters run in an
     * anonymous subclass's initializer block. Its option availability is 0, 0.5, 1 and 1.5, so
     * quantity 1 sits at index 2.
     */
    public static LabsTopping buildRobust() {
        LabsTopping robust = new LabsTopping() {
            {
                setCode("X");
                setExclusiveGroup("Sauce");
                setName("Robust Inspired Tomato Sauce");
                setOptionQuantity(1);
                setDefaultQuantity(1);
                setNonMeat(true);
                setSteakHoagiePatty(false);
                setVege(false);
                setWholeOnly(true);
                setIgnoreQty(true);
                setCheese(false);
                setMeat(false);
            }
        };

        ArrayList<Double> optAvail = new ArrayList<>();
        Double[] doubles = new Double[] {0d,0.5d,1d,1.5d};
        for(Double d :doubles) {optAvail.add(d);}

        robust.setOptionAvailability(optAvail);

        return robust;
    }
}
