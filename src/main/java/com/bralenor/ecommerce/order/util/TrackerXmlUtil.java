/*
 * Turns the tracker service's XML answer into a TrackerResult. The text is parsed namespace-aware
 * and every OrderStatus element in any namespace is collected. Each element's direct child
 * elements are copied, by local name and trimmed text, into a JsonObject that the tracker Gson
 * turns into a TrackerOrderStatus. A null or blank input skips parsing and yields a result whose
 * status list is empty, not null. Parser and configuration failures are thrown to the caller.
 */
package com.bralenor.ecommerce.order.util;

import com.bralenor.ecommerce.order.json.Gsons;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;
import com.bralenor.ecommerce.order.models.tracker.TrackerResult;
import com.google.gson.JsonObject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * Reads the XML answer of the tracker service: every OrderStatus element becomes one
 * TrackerOrderStatus, its child elements mapped by name as the JSON tracker answer is.
 */
public final class TrackerXmlUtil {

    private static final String ORDER_STATUS = "OrderStatus";

    private TrackerXmlUtil() {
    }

    public static TrackerResult buildTrackerResult(String xml)
            throws ParserConfigurationException, IOException, SAXException {
        TrackerResult result = new TrackerResult();
        List<TrackerOrderStatus> statuses = new ArrayList<>();
        if (StringUtil.isNotBlank(xml)) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Namespace awareness is needed for the "*" namespace match below and for
            // getLocalName, which returns null on nodes built by a parser that is not
            // namespace-aware.
            factory.setNamespaceAware(true);
            Document document = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
            // The wildcard matches OrderStatus in any namespace or in none, and the search walks
            // the whole tree in document order, so nested OrderStatus elements are returned too.
            NodeList nodes = document.getElementsByTagNameNS("*", ORDER_STATUS);
            for (int i = 0; i < nodes.getLength(); i++) {
                Element element = (Element) nodes.item(i);
                JsonObject json = new JsonObject();
                boolean hasChildElements = false;
                // Only direct children become properties; deeper elements count only through
                // getTextContent, which joins all descendant text, e.g. <OrderStatus><StoreID> 12
                // </StoreID></OrderStatus> gives {"StoreID":"12"}.
                for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
                    if (child.getNodeType() == Node.ELEMENT_NODE) {
                        hasChildElements = true;
                        // A repeated child name replaces the earlier property, so the last one
                        // wins.
                        json.addProperty(child.getLocalName(), child.getTextContent().trim());
                    }
                }
                // An OrderStatus element holding only text is the status field of an order, not an order.
                if (hasChildElements) {
                    statuses.add(Gsons.TRACKER_STATUS_GSON.fromJson(json, TrackerOrderStatus.class));
                }
            }
        }
        result.setOrderStatuses(statuses);
        return result;
    }
}
