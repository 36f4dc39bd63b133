#!/usr/bin/env python3
"""Pins the resource ids of the first commit's R sources in src/main/res/values/public.xml.

The R sources under src/main/java (com/vallerel/R$id.java and its pieces, com/bralenor/*/R.java, the
library R$*.java files) hold the ids the code was built against; code uses some as literals. They stay out
of the build (aapt writes R), and this script pins each of their values that names a resource the build
defines, so that aapt gives it the same number.

A resource is defined when the last build's target/aapt/R.txt lists it, or, for ids, always: every id of
the R sources is declared in src/main/res/values/ids.xml.
Where two R sources disagree on a value, the one whose type byte the other sources use for that type wins
(R$string.2.java has strings under 0x7f13, the raw type of the others; their entry numbers are kept).

Usage: python3 build/pin-resources.py   (after a build; commit the two files it writes)
"""
import collections, os, re

# Literal ids the code reads that no R source names, with the names the code's use gives them (pinned alike).
EXTRA_PINS = [("color", "bonus_challenge_pending_order", 0x7f06008e),  # digitalwallet bonus challenge order slots
              ("string", "geofence_tracking_message", 0x7f14048a), ("string", "geofence_tracking_stop", 0x7f14048b),
              ("string", "geofence_tracking_title", 0x7f14048c),  # notification.NotificationUI's tracking notification
              ("string", "product_line_cooking_instructions", 0x7f140903), ("string", "product_line_free", 0x7f14085f),
              ("string", "product_line_remove", 0x7f14088d), ("color", "product_line_edit_background", 0x7f06063f),
              ("color", "product_line_free_below_minimum", 0x7f06060f), ("drawable", "ic_sugar_warning", 0x7f08038f),
              ("drawable", "ic_sodium_warning", 0x7f080381),  # views.ProductLineView's cart line
              ("string", "alert_delivery_not_in_area", 0x7f1406b7), ("string", "alert_order_timing_restrictions_title", 0x7f140704),
              ("string", "alert_order_timing_restrictions", 0x7f140705), ("string", "alert_store_connection_title", 0x7f14092d),
              ("string", "alert_store_connection", 0x7f14092e), ("string", "alert_store_unavailable_title", 0x7f1409fc),
              ("string", "alert_store_carryout_unavailable", 0x7f140929), ("string", "alert_store_delivery_unavailable", 0x7f140930),
              ("string", "alert_store_offline", 0x7f14093c),  # utils.AlertHelper's older ordering alerts
              ("drawable", "ic_opt_out_close", 0x7f08031a), ("id", "nested_layout", 0x7f0b075c), ("id", "nested_subtitle", 0x7f0b075e),
              ("id", "nested_text", 0x7f0b075f), ("id", "nested_title", 0x7f0b0760),  # the privacy opt-out (ccpa) screens
              ("string", "order_not_found_title", 0x7f1406ad), ("string", "order_not_found_message", 0x7f1406ac),  # the phone tracker
              ("string", "delete_credit_card_title", 0x7f140271), ("string", "delete_credit_card_message", 0x7f140270),  # saved cards
              ("string", "alert_select_credit_card_type_title", 0x7f140232),
              ("string", "alert_select_credit_card_type", 0x7f1408c8),  # utils.AlertHelper's SELECT_CREDIT_CARD_TYPE
              ("string", "app_feedback_request_title", 0x7f140778), ("string", "app_feedback_request_message", 0x7f140809),
              ("string", "app_feedback_request_rate", 0x7f14087e), ("string", "app_feedback_request_remind", 0x7f140889),
              ("string", "alert_no_thanks", 0x7f1402c0),  # utils.AlertHelper's APP_FEEDBACK_REQUEST (the tracker's rate-app prompt)
              ("string", "alert_paypal_error", 0x7f140966), ("string", "alert_remove_yes", 0x7f140a15),
              ("string", "alert_remove_no", 0x7f1406a2), ("string", "alert_gift_card_remove", 0x7f1404a2),
              ("string", "alert_paypal_gift_card", 0x7f140730), ("string", "alert_paypal_gift_card_ok", 0x7f140737),
              ("string", "alert_paypal_gift_card_remove", 0x7f140736), ("string", "alert_gift_card_more_than_order", 0x7f14049c),
              ("string", "alert_gift_card_more_than_balance", 0x7f14049b), ("string", "alert_gift_card_duplicate", 0x7f140496),
              ("string", "alert_gift_card_error", 0x7f140497), ("string", "alert_gift_card_number_error", 0x7f14049a),
              ("string", "alert_gift_card_amount_low", 0x7f14049d), ("string", "alert_gift_card_amount_high", 0x7f140491),
              ("string", "alert_gift_card_disabled", 0x7f1404a5), ("string", "alert_gift_card_no_balance", 0x7f1404a8),
              ("string", "alert_future_order_gift_card", 0x7f14047a), ("string", "alert_cash_app_declined", 0x7f140113),
              ("string", "alert_cash_app_error", 0x7f140115), ("string", "alert_order_credit_card_error", 0x7f140486),
              ("string", "alert_credit_card_error_title", 0x7f140448), ("string", "alert_credit_card_error", 0x7f140447),
              ("string", "alert_default_title", 0x7f1401b9), ("string", "alert_ok", 0x7f1401b6),  # utils.AlertHelper's payment alerts and its default title and button
              ("string", "cobb2_thank_you", 0x7f140182), ("string", "cobb2_title", 0x7f140183),
              ("string", "cobb2_we_emailed", 0x7f140184), ("string", "cobb_already_claimed", 0x7f140185),
              ("string", "cobb_already_claimed_msg", 0x7f140186), ("string", "cobb_congratulations", 0x7f140187),
              ("string", "cobb_email_code", 0x7f140188), ("string", "cobb_get_code", 0x7f140189),
              ("string", "cobb_here_promocode", 0x7f14018a), ("string", "cobb_legal", 0x7f14018b),
              ("string", "cobb_next_week", 0x7f14018c), ("string", "cobb_offer_cancelled", 0x7f14018d),
              ("string", "cobb_offer_cancelled_msg", 0x7f14018e), ("string", "cobb_offer_expired", 0x7f14018f),
              ("string", "cobb_offer_expired_msg", 0x7f140190), ("string", "cobb_order_placed", 0x7f140191),
              ("string", "cobb_pizza_offer", 0x7f140192), ("string", "cobb_promo_code", 0x7f140193),
              ("string", "cobb_thank_you", 0x7f140194), ("string", "cobb_title", 0x7f140195),
              ("string", "cobb_valid", 0x7f140196), ("string", "cobb_valid_email", 0x7f140197),
              ("string", "cobb_we_emailed", 0x7f140198), ("string", "cobb_got_it_thanks", 0x7f1401b7),  # tracker.fragment.CobbDialogFragment's COBB/COBB2 offer
              ("drawable", "emergency_pizza_claim_animation", 0x7f0800a0)]  # the wallet's emergency pizza card's claim GIF
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src/main/java")
RES = os.path.join(ROOT, "src/main/res/values")


def r_sources():
    for d, _, files in os.walk(SRC):
        for f in files:
            if re.fullmatch(r"R(\$\w+)?(\.\d+)?\.java", f):
                yield os.path.join(d, f)


def read_values():
    """{type: {name: [values]}} from every R source."""
    out = collections.defaultdict(lambda: collections.defaultdict(list))
    for f in sorted(r_sources()):
        typ = None
        m = re.search(r"class R\$(\w+)", open(f).read())
        if m: typ = m.group(1)
        for line in open(f):
            c = re.search(r"static final class (\w+)", line)
            if c: typ = c.group(1); continue
            v = re.search(r"static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", line)
            if v and typ: out[typ][v.group(1)].append(int(v.group(2), 0))
    return out


def main():
    values = read_values()
    type_byte = {}
    for typ, names in values.items():
        bytes_ = collections.Counter((v >> 16) & 0xff for vs in names.values() for v in vs)
        type_byte[typ] = bytes_.most_common(1)[0][0]
    owner = {b: t for t, b in type_byte.items()}
    defined = set()
    rtxt = os.path.join(ROOT, "target/aapt/R.txt")
    if os.path.exists(rtxt):
        for line in open(rtxt):
            f = line.split()
            if len(f) >= 3: defined.add((f[1], f[2]))
    pins, used = [], set()
    for typ in sorted(values):
        for name, vs in sorted(values[typ].items()):
            good = [v for v in vs if (v >> 16) & 0xff == type_byte[typ]]
            if not good:
                if owner.get((vs[0] >> 16) & 0xff, typ) == typ: continue
                good = [(vs[0] & 0xff00ffff) | (type_byte[typ] << 16)]
            v = good[0]
            if typ != "id" and (typ, name) not in defined: continue
            if typ == "style": continue  # R.txt spells a style's dots as underscores: its real name is not known here
            if typ == "attr": continue  # aapt1 numbers attrs as the first type (0x7f01) and rejects any other pin
            if v in used: continue
            used.add(v)
            pins.append((typ, name, v))
    pins += [(t, n, v) for t, n, v in EXTRA_PINS if (t, n) in defined and v not in used]
    with open(os.path.join(RES, "public.xml"), "w") as f:
        f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- written by build/pin-resources.py -->\n<resources>\n")
        for typ, name, v in pins:
            f.write(f"  <public type=\"{typ}\" name=\"{name}\" id=\"0x{v:08x}\" />\n")
        f.write("</resources>\n")
    with open(os.path.join(RES, "ids.xml"), "w") as f:
        f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- written by build/pin-resources.py -->\n<resources>\n")
        for name in sorted(set(values["id"]) | {n for t, n, _ in EXTRA_PINS if t == "id"}):
            f.write(f"  <item type=\"id\" name=\"{name}\" />\n")
        f.write("</resources>\n")
    print(f"{len(pins)} pinned ({collections.Counter(t for t, _, _ in pins)})")


if __name__ == "__main__":
    main()
