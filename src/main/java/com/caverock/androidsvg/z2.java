/*
 * Presents the attributes of an XmlPullParser's current tag through the SAX Attributes interface.
 * Lookups by index read straight from the parser, while lookups by name and all type queries
 * return -1 or null. Field a must be set before any index method is called.
 */
package com.caverock.androidsvg;

import org.xml.sax.Attributes;
import org.xmlpull.v1.XmlPullParser;

public final class z2 implements Attributes {
    /**
     * Parser whose current start tag supplies the attributes.
     */
    public XmlPullParser a;

    public z2() {
    }

    public int getIndex(String uri, String localName) {
        return -1;
    }

    public String getValue(String uri, String localName) {
        return null;
    }

    public String getType(String uri, String localName) {
        return null;
    }

    public String getValue(String name) {
        return null;
    }

    public int getIndex(String qName) {
        return -1;
    }

    public String getType(int index) {
        return null;
    }

    public String getType(String qName) {
        return null;
    }

    /**
     * Throws NullPointerException if a is still null.
     */
    public int getLength() {
        return this.a.getAttributeCount();
    }

    public String getURI(int index) {
        return this.a.getAttributeNamespace(index);
    }

    public String getLocalName(int index) {
        return this.a.getAttributeName(index);
    }

    public String getQName(int index) {
        String name = this.a.getAttributeName(index);
        String prefix = this.a.getAttributePrefix(index);
        // Example: prefix "xlink" and name "href" give "xlink:href"; without a prefix just "href".
        if (prefix != null) {
            return prefix + ":" + name;
        }
        return name;
    }

    public String getValue(int index) {
        return this.a.getAttributeValue(index);
    }
}
