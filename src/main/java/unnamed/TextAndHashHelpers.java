/*
 * Stateless static helpers that build strings, combine hashes, rescale numbers and make a few
 * calls on a Compose composer; no method depends on another or on shared fields. Each hash
 * combiner computes (elementHash + hash) * multiplier, so calls can be chained by feeding one
 * result in as the next hash. With hash 0 and multiplier 31, combineIntHash(5, ...) gives 155.
 */
package unnamed;

import androidx.compose.ui.graphics.u;
import androidx.compose.ui.node.i;

import java.util.ArrayList;

import kotlin.jvm.functions.l;

public abstract class TextAndHashHelpers {
   /**
    * Mutates the caller's builder: the long goes through u.i first, then the suffix is appended.
    */
   public static void appendLongThenString(long value, String suffix, StringBuilder builder) {
      builder.append((Object) u.i(value));
      builder.append(suffix);
   }

   public static void resetAndSetTime(com.braintreepayments.api.d target, long time) {
      target.o().g();
      target.M(time);
   }

   public static void appendFourStrings(StringBuilder builder, String first, String second, String third, String fourth) {
      builder.append(first);
      builder.append(second);
      builder.append(third);
      builder.append(fourth);
   }

   public static String concatTwoStrings(String first, String second) {
      return first + second;
   }

   /**
    * Shifts by origin, scales, then offsets: value 5, origin 1, scale 2 and offset 3 give (5 - 1)
    * * 2 + 3 = 11.
    */
   public static float scaledFloatOffset(float value, float origin, float scale, float offset) {
      return (value - origin) * scale + offset;
   }

   /**
    * Float.hashCode uses the float's bit pattern, so 0.0f and -0.0f hash differently.
    */
   public static int combineFloatHash(float value, int hash, int multiplier) {
      return (Float.hashCode(value) + hash) * multiplier;
   }

   public static int combineIntHash(int value, int hash, int multiplier) {
      return (Integer.hashCode(value) + hash) * multiplier;
   }

   /**
    * Integer division truncates toward zero, so value 7, origin 0, divisor 2 and offset 1 give 4;
    * a zero divisor throws ArithmeticException.
    */
   public static int scaledIntOffset(int value, int origin, int divisor, int offset) {
      return (value - origin) / divisor + offset;
   }

   /**
    * Unlike the int and float versions, hash and multiplier come before the value here.
    */
   public static int combineLongHash(int hash, int multiplier, long value) {
      return (Long.hashCode(value) + hash) * multiplier;
   }

   public static int combineStringHash(int hash, int multiplier, String value) {
      return (value.hashCode() + hash) * multiplier;
   }

   public static int combineFunctionHash(int hash, int multiplier, kotlin.jvm.functions.a function) {
      return (function.hashCode() + hash) * multiplier;
   }

   public static int combineLambdaHash(int hash, int multiplier, l function) {
      return (function.hashCode() + hash) * multiplier;
   }

   /**
    * Boolean.hashCode gives 1231 for true and 1237 for false, so true with hash 0 and multiplier
    * 31 yields 38161.
    */
   public static int combineBooleanHash(int hash, int multiplier, boolean value) {
      return (Boolean.hashCode(value) + hash) * multiplier;
   }

   public static androidx.compose.foundation.interaction.l createInteractionSource(androidx.compose.runtime.u composer) {
      androidx.compose.foundation.interaction.l source = new androidx.compose.foundation.interaction.l();
      composer.n0(source);
      return source;
   }

   /**
    * Calling getClass throws NullPointerException for a null value; otherwise the message-less
    * exception is returned for the caller to throw.
    */
   public static ClassCastException newClassCastException(Object value) {
      value.getClass();
      return new ClassCastException();
   }

   /**
    * An offset of 1 returns the last element; 0, or an offset above the size, falls outside the
    * list and throws IndexOutOfBoundsException.
    */
   public static Object getFromEnd(int offsetFromEnd, ArrayList list) {
      return list.get(list.size() - offsetFromEnd);
   }

   /**
    * The prefix comes first despite the parameter order: (7, "n=") gives "n=7".
    */
   public static String concatIntString(int value, String prefix) {
      return new StringBuilder(prefix).append(value).toString();
   }

   /**
    * Unlike concatTwoStrings, a null first argument throws NullPointerException from the
    * StringBuilder constructor instead of becoming "null".
    */
   public static String concatTwoStrings2(String first, String second) {
      return new StringBuilder(first).append(second).toString();
   }

   public static String concatThreeStrings(String first, String second, String third) {
      return new StringBuilder(first).append(second).append(third).toString();
   }

   public static String concatFiveStrings(String first, String second, String third, String fourth, String fifth) {
      return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
   }

   public static String appendFloatCharToString(StringBuilder builder, float value, char suffix) {
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }

   public static String appendIntCharToString(StringBuilder builder, int value, char suffix) {
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }

   public static String appendTwoStringsToString(StringBuilder builder, String first, String second) {
      builder.append(first);
      builder.append(second);
      return builder.toString();
   }

   public static String appendFourStringsToString(StringBuilder builder, String first, String second, String third, String fourth) {
      builder.append(first);
      builder.append(second);
      builder.append(third);
      builder.append(fourth);
      return builder.toString();
   }

   public static String appendBooleanStringToString(StringBuilder builder, boolean value, String suffix) {
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }

   public static StringBuilder buildIntStrings(int value, String prefix, String suffix) {
      return new StringBuilder(prefix).append(value).append(suffix);
   }

   // Appends in the order: first, firstValue, middle, secondValue, last
   public static StringBuilder buildMixedStrings(String first, int firstValue, String middle, String last, int secondValue) {
      // For example ("a", 1, "b", "c", 2) yields a1b2c.
      return new StringBuilder(first).append(firstValue).append(middle).append(secondValue).append(last);
   }

   public static StringBuilder buildThreeStrings(String first, String second, String third) {
      return new StringBuilder(first).append(second).append(third);
   }

   public static StringBuilder buildFiveStrings(String first, String second, String third, String fourth, String fifth) {
      return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
   }

   public static void bindNodeSlot(int value, androidx.compose.runtime.u composer, int key, i node) {
      composer.n0(value);
      composer.b(key, node);
   }
}
