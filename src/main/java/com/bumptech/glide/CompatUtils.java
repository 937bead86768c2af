/*
 * Holds shared static helpers for layout suppression, font selection and loading, shadow
 * elevation, status-code messages, bundles, coroutine contexts, font metadata parsing, arrays and
 * exceptions, and is also the abstract base for typeface and alignment implementations. The
 * instance part keys only its string form on the final type field, and subclasses supply the
 * abstract typeface and offset methods. Most static helpers stand alone. The one shared mutable
 * state is sUseFallback, which setSuppressLayout clears the first time the suppression call is
 * missing. readMetadata works on a duplicate, so the caller's buffer position and byte order are
 * left alone.
 */
package com.bumptech.glide;

import scope.CursorCallback;

import viewcompat.ViewCompat;
import viewcompat.ViewModelInitializer;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.Collection;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import functions.Function2;

import intrinsics.ArrayHelper;
import intrinsics.Intrinsics;

import jobstate.Failure;
import jobstate.CoroutineScopes;

import coroutine.CoroutineContext;
import coroutinecontext.Element;
import coroutine.EmptyCoroutineContext;
import coroutine.Key;
import coroutinecontext.PlusFunction;
import dialogs.ErrorDialogs;
import fontinfo.FontInfo;
import fontres.FontFamily;
import futures.CompleterFuture;
import futures.FutureCompleter;
import futures.FutureResolver;
import futures.PendingFuture;
import grid.Bounds;
import iterables.IterableJoins;
import messages.ViewFinder;
import metadata.FontMetadata;
import overlay.ShadowConfig;
import reflect.SuppressedMethod;
import render.AlternateTreatment;
import render.DefaultTreatment;
import render.DrawableState;
import render.MaterialShapeDrawable;
import sdk.SdkVersion;
import selection.WeightSelector;
import suspension.CoroutineSingletons;
import text.Indents;
import text.Strings;
import transition.ViewGroupHelper;
import tuples.Pair;
import tuples.Triple;

/**
 * Base for typeface and alignment implementations, together with shared static helpers.
 */
public abstract class CompatUtils {

    /**
     * Only instances built with type 18 print "Alignment:" plus getName(); every other type falls
     * back to the default Object string.
     */
    @Override
    public String toString() {
        if (type != 18) {
            return super.toString();
        }
        return "Alignment:" + getName();
    }

    public abstract String getName();

    /**
     * Implementations turn a view, an available width and a layout direction into a horizontal
     * offset; the base class fixes no rule.
     */
    public abstract int getHorizontalOffset(View view, int width, int layoutDirection);

    public abstract int getVerticalOffset(View view, int containerHeight);

    // Cleared once the layout suppression call turns out to be unavailable.
    public static boolean sUseFallback = true;

    /**
     * From API 29 the suppression call is made directly. Below that it is still tried, and a
     * NoSuchMethodError clears sUseFallback, so each later call on that device becomes a no-op
     * instead of failing again.
     */
    public static void setSuppressLayout(ViewGroup group, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            ViewGroupHelper.suppressLayout(group, suppress);
        } else if (sUseFallback) {
            try {
                ViewGroupHelper.suppressLayout(group, suppress);
            } catch (NoSuchMethodError e) {
                sUseFallback = false;
            }
        }
    }
    /**
     * Discriminator read by toString; it is set once in a constructor and never changes.
     */
    public final int type;

    public CompatUtils(int type) {
        this.type = type;
    }

    /**
     * The no-argument form fixes type at 5, so toString keeps the default Object form.
     */
    public CompatUtils() {
        this.type = 5;
        new ConcurrentHashMap<>();
    }

    public abstract Typeface createTypeface(Context context, FontFamily family,
                                            Resources resources, int style);

    public abstract Typeface createFromFontInfo(Context context,
                                                FontInfo[] fonts, int style);

    /**
     * The base version always throws, so only subclasses that override it can serve a list of
     * fonts.
     */
    public Typeface createFromFontInfoWithFallback(Context context,
                                                   List fonts, int style) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API "
                + "29+");
    }

    /**
     * Copies the font resource into a cache file, loads a Typeface from that path and deletes the
     * file in finally, whether loading worked, returned null or threw. Null means there was no
     * cache file, the write failed or the Typeface could not be built.
     */
    public Typeface createFromCachedFile(Context context, Resources resources, int id,
                                         String cacheFileName, int style) {
        File tmpFile = FontFileUtils.getCacheFile(context);
        if (tmpFile == null) {
            return null;
        }

        try {
            if (FontFileUtils.writeFontToFile(tmpFile, resources, id)) {
                return Typeface.createFromFile(tmpFile.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            // The file could not be loaded as a Typeface.
            return null;
        } finally {
            tmpFile.delete();
        }
    }
    /**
     * Scores each font by twice its weight distance from the target plus one for an italic
     * mismatch, and keeps the lowest score. For example, with style 3 (bold italic, target 700
     * italic), a 600 italic font scores 200 and a 700 upright font scores 1, so the upright one
     * wins. Ties keep the earlier font, and an empty array returns null.
     */
    public FontInfo findBestMatch(FontInfo[] fonts, int style) {
        WeightSelector matcher = new WeightSelector(7);
        // Bit 1 of the style selects bold (700) over regular (400); bit 2 selects italic.
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean targetItalic = (style & 2) != 0;
        FontInfo bestInfo = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontInfo font : fonts) {
            int score = (Math.abs(matcher.getWeight(font) - targetWeight) * 2) + (matcher.isItalic(font) == targetItalic ? 0 : 1);
            if (bestInfo == null || bestScore > score) {
                bestInfo = font;
                bestScore = score;
            }
        }
        return bestInfo;
    }
    /**
     * The base version ignores the child's maximum and returns the spec size as is.
     */
    public int getPreferredSize(int specSize, int childMaxSize) {
        return specSize;
    }

    public Bounds createBounds() {
        return new Bounds();
    }
    /**
     * Updates the elevation/shadow of views based on all it's ancestors.
     */
    public static void updateElevation(View view) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) background;
            updateShadowElevation(view, materialShapeDrawable);
        }
    }
    /**
     * Sets the elevation on the view's shape background, if it has one.
     */
    public static void setElevation(View view, float elevation) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) background;
            materialShapeDrawable.setElevation(elevation);
        }
    }
    /** Sums the elevation of all ancestors and hands it to the drawable's shadow. */
    public static void updateShadowElevation(View view, MaterialShapeDrawable drawable) {
        ShadowConfig shadowConfig = drawable.state.shadowConfig;
        if (shadowConfig != null && shadowConfig.enabled) {
            float elevation = 0;
            ViewParent parent = view.getParent();
            // Walks up while the parent is a View and adds each ancestor's own elevation, so two
            // ancestors at 4 and 2 give 6.
            while (parent instanceof View) {
                View ancestorView = (View) parent;
                WeakHashMap viewMap = ViewModelInitializer.viewMap;
                elevation += ViewCompat.getElevation(ancestorView);
                parent = ancestorView.getParent();
            }
            DrawableState state = drawable.state;
            // The shadow is rebuilt only when the summed value has changed, which avoids redundant
            // shadow updates on repeated calls.
            if (state.elevation != elevation) {
                state.elevation = elevation;
                drawable.updateShadow();
            }
        }
    }
    /**
     * Picks a message, a duration and a gravity from the status code's hundred range, with named
     * cases inside each range, and hands them to ViewFinder.showMessage. For example, 404 yields
     * "Not Found: User not found." with duration 3 and gravity 1. A code outside 100 to 599 gets
     * the "Unknown Status Code" text with duration 2 and gravity 1.
     */
    public static void logStatusCode(int statusCode, Context context, String data) {
        Triple result;
        if (100 <= statusCode && statusCode < 200) {
            String message;
            switch (statusCode) {
                case 100:
                    message = "Continue: Server received request headers.";
                    break;
                case 101:
                    message = "Switching Protocols: Protocol switch requested.";
                    break;
                default:
                    message = "Info: " + statusCode;
                    break;
            }
            result = new Triple(message, 4, 0);
        } else if (200 <= statusCode && statusCode < 300) {
            String message;
            switch (statusCode) {
                case 200:
                    // Only code 200 uses the data argument, so data must be non-null for that
                    // code.
                    message = data.concat(" successfully.");
                    break;
                case 201:
                    message = "Created: Resource created.";
                    break;
                case 204:
                    message = "No Content: No content to display.";
                    break;
                default:
                    message = "Success: " + statusCode;
                    break;
            }
            result = new Triple(message, 1, 0);
        } else if (300 <= statusCode && statusCode < 400) {
            String message;
            switch (statusCode) {
                case 301:
                    message = "Moved Permanently: Resource moved permanently.";
                    break;
                case 302:
                    message = "Found: Resource temporarily moved.";
                    break;
                case 304:
                    message = "Not Modified: Resource not modified.";
                    break;
                default:
                    message = "Redirection: " + statusCode;
                    break;
            }
            result = new Triple(message, 2, 1);
        } else if (400 <= statusCode && statusCode < 500) {
            String message;
            switch (statusCode) {
                case 400:
                    message = "Bad Request: Malformed request.";
                    break;
                case 401:
                    message = "Unauthorized: Authentication required.";
                    break;
                case 403:
                    message = "Forbidden: Access denied.";
                    break;
                case 404:
                    message = "Not Found: User not found.";
                    break;
                case 408:
                    message = "Request Timeout: Request timed out.";
                    break;
                default:
                    message = "Client Error: " + statusCode;
                    break;
            }
            result = new Triple(message, 3, 1);
        } else if (500 <= statusCode && statusCode < 600) {
            String message;
            switch (statusCode) {
                case 500:
                    message = "Internal Server Error: Server error occurred.";
                    break;
                case 502:
                    message = "Bad Gateway: Invalid response from server.";
                    break;
                case 503:
                    message = "Service Unavailable: Service unavailable.";
                    break;
                case 504:
                    message = "Gateway Timeout: Upstream server timeout.";
                    break;
                case 512:
                case 513:
                    message = "Authentication Error: Incorrect username or password.";
                    break;
                case 521:
                    message = "Web Server Is Down: Cannot connect to server.";
                    break;
                default:
                    message = "Server Error: " + statusCode;
                    break;
            }
            result = new Triple(message, 3, 1);
        } else {
            String message = "Unknown Status Code: " + statusCode;
            result = new Triple(message, 2, 1);
        }
        // The triple holds message, duration and gravity in that order, but showMessage takes
        // gravity before duration.
        String message = (String) result.first;
        int duration = ((Number) result.second).intValue();
        int gravity = ((Number) result.third).intValue();
        ViewFinder.showMessage(context, message, gravity, duration);
    }
    public static Typeface createWeightAdjustedTypeface(
            Configuration configuration, Typeface typeface) {
        // Configuration.fontWeightAdjustment exists only from API 31, so older devices get null.
        if (Build.VERSION.SDK_INT < 31) {
            return null;
        }
        int fontWeightAdjustment = configuration.fontWeightAdjustment;
        // Integer.MAX_VALUE marks an undefined adjustment and zero changes nothing; in both cases,
        // and for a null typeface, the caller gets null rather than a copy.
        if (fontWeightAdjustment == Integer.MAX_VALUE || fontWeightAdjustment == 0 || typeface == null) {
            return null;
        }
        // The summed weight is clamped to 1 to 1000. For example, 400 + 300 gives 700, while 700 +
        // 500 gives 1200, which is clamped to 1000.
        int targetWeight = clamp(fontWeightAdjustment + typeface.getWeight(), 1, 1000);
        return Typeface.create(typeface, targetWeight, typeface.isItalic());
    }
    /**
     * The lower bound is checked first, so if min exceeds max, any value below min returns min.
     */
    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }
    public static ErrorDialogs createForType(int i) {
        // 1 selects AlternateTreatment; 0 and every other value give DefaultTreatment(0).
        return i != 0 ? i != 1 ? new DefaultTreatment(0) : new AlternateTreatment() : new DefaultTreatment(0);
    }
    /**
     * An int[] is widened element by element into a new long[]. A long[] is returned as the same
     * array, not a copy, and any other type gives null.
     */
    public static long[] toLongArray(Serializable obj) {
        if (obj instanceof int[]) {
            int[] intArray = (int[]) obj;
            long[] longArray = new long[intArray.length];
            for (int i = 0; i < intArray.length; i++) {
                longArray[i] = intArray[i];
            }
            return longArray;
        } else if (obj instanceof long[]) {
            return (long[]) obj;
        } else {
            return null;
        }
    }
    public static void checkArgument(final String string, final boolean arg1) {
        if (!arg1) {
            throw new IllegalArgumentException(string);
        }
    }
    public static void checkNonNegative(final int v) {
        if (v < 0) {
            throw new IllegalArgumentException();
        }
    }
    public static void checkNotNull(final Object o, final String s) {
        if (o == null) {
            throw new NullPointerException(s);
        }
    }
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        // Each byte becomes two lowercase hex digits, with negative bytes taken as unsigned, so
        // {0x0a, -1} gives "0aff"; an empty array gives "".
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }
    /**
     * Each pair's first value must be a String key. The order of the type checks matters. Bundle
     * is tested before Parcelable and CharSequence, and typed arrays are tested before the generic
     * Serializable branch, because a Bundle is Parcelable and every array is Serializable. A null
     * value is stored through putString, and an unsupported type throws IllegalArgumentException
     * naming the key.
     */
    public static final Bundle toBundle(Pair... pairs) {
        Bundle result = new Bundle(pairs.length);
        for (Pair pair : pairs) {
            String key = (String) pair.first;
            Object value = pair.second;
            if (value == null) {
                result.putString(key, null);
            } else if (value instanceof Boolean) {
                result.putBoolean(key, (Boolean) value);
            } else if (value instanceof Byte) {
                result.putByte(key, (Byte) value);
            } else if (value instanceof Character) {
                result.putChar(key, (Character) value);
            } else if (value instanceof Double) {
                result.putDouble(key, (Double) value);
            } else if (value instanceof Float) {
                result.putFloat(key, (Float) value);
            } else if (value instanceof Integer) {
                result.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                result.putLong(key, (Long) value);
            } else if (value instanceof Short) {
                result.putShort(key, (Short) value);
            } else if (value instanceof Bundle) {
                result.putBundle(key, (Bundle) value);
            } else if (value instanceof CharSequence) {
                result.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Parcelable) {
                result.putParcelable(key, (Parcelable) value);
            } else if (value instanceof boolean[]) {
                result.putBooleanArray(key, (boolean[]) value);
            } else if (value instanceof byte[]) {
                result.putByteArray(key, (byte[]) value);
            } else if (value instanceof char[]) {
                result.putCharArray(key, (char[]) value);
            } else if (value instanceof double[]) {
                result.putDoubleArray(key, (double[]) value);
            } else if (value instanceof float[]) {
                result.putFloatArray(key, (float[]) value);
            } else if (value instanceof int[]) {
                result.putIntArray(key, (int[]) value);
            } else if (value instanceof long[]) {
                result.putLongArray(key, (long[]) value);
            } else if (value instanceof short[]) {
                result.putShortArray(key, (short[]) value);
            } else if (value instanceof Object[]) {
                // The decision uses the array's runtime component type, so a String[] takes the
                // string-array branch before the CharSequence branch that would also match it.
                Class<?> componentType = value.getClass().getComponentType();
                Intrinsics.checkNotNull(componentType);
                if (Parcelable.class.isAssignableFrom(componentType)) {
                    result.putParcelableArray(key, (Parcelable[]) value);
                } else if (String.class.isAssignableFrom(componentType)) {
                    result.putStringArray(key, (String[]) value);
                } else if (CharSequence.class.isAssignableFrom(componentType)) {
                    result.putCharSequenceArray(key, (CharSequence[]) value);
                } else if (Serializable.class.isAssignableFrom(componentType)) {
                    result.putSerializable(key, (Serializable) value);
                } else {
                    String canonicalName = componentType.getCanonicalName();
                    throw new IllegalArgumentException("Illegal value array type " + canonicalName + " for key \"" + key + "\"");
                }
            } else if (value instanceof Serializable) {
                result.putSerializable(key, (Serializable) value);
            } else if (value instanceof IBinder) {
                result.putBinder(key, (IBinder) value);
            } else if (value instanceof Size) {
                result.putSize(key, (Size) value);
            } else if (value instanceof SizeF) {
                result.putSizeF(key, (SizeF) value);
            } else {
                String canonicalName = value.getClass().getCanonicalName();
                throw new IllegalArgumentException("Illegal value type " + canonicalName + " for key \"" + key + "\"");
            }
        }
        return result;
    }
    /**
     * Removing a key from a single element leaves an empty context when the key matches, and
     * otherwise returns the element unchanged.
     */
    public static CoroutineContext minusKey(Element element, Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return Intrinsics.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
    }
    public static CoroutineContext plus(Element element, CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Adding an empty context returns the element itself; otherwise the context is folded onto
        // the element with PlusFunction(1).
        return context == EmptyCoroutineContext.INSTANCE ? element : (CoroutineContext) context.fold(element, new PlusFunction(1));
    }

    /**
     * Parses the font file's table directory to find the meta table, then scans its data maps for
     * the record tagged as in the loop comment, and returns a FontMetadata pointing at that
     * record's payload. Too many tables, a missing table or a missing record all throw the same
     * IOException.
     */
    public static FontMetadata readMetadata(MappedByteBuffer buffer) throws IOException {
        // The duplicate shares the bytes but has its own position and byte order, so the caller's
        // mapped buffer is not moved.
        ByteBuffer newBuffer = buffer.duplicate();
        newBuffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) newBuffer).position(newBuffer.position() + 4);
        // The table count is read as an unsigned 16-bit value after the 4-byte version field, and
        // more than 100 tables is treated as unreadable.
        int numTables = newBuffer.getShort() & 0xffff;
        if (numTables > 100) {
            throw new IOException("Cannot read metadata.");
        }
        ((Buffer) newBuffer).position(newBuffer.position() + 6);

        // Iterate through the table directory until the 'meta' table is found
        int recordIndex = 0;
        int tableIndex = 0;
        long entryOffset;
        while (true) {
            if (tableIndex >= numTables) {
                entryOffset = -1L;
                break;
            }
            int tag = newBuffer.getInt();
            ((Buffer) newBuffer).position(newBuffer.position() + 4);  // skip checksum
            // Each 16-byte table record holds a tag, a checksum, an absolute offset and a length.
            // The offset is masked to read it as unsigned 32-bit.
            entryOffset = newBuffer.getInt() & 0xffffffffL;
            ((Buffer) newBuffer).position(newBuffer.position() + 4);  // skip length
            if (1835365473 == tag) {  // 'meta'
                break;
            }
            tableIndex++;
        }
        // A value of -1 means the loop ran out of tables without a match.
        if (entryOffset != -1L) {
            // Position the buffer at the table and skip its header
            int skip = (int) (entryOffset - newBuffer.position());
            ((Buffer) newBuffer).position(newBuffer.position() + skip);
            ((Buffer) newBuffer).position(newBuffer.position() + 12);
            // After the 12 header bytes of the meta table comes the unsigned count of data map
            // records, each of them 12 bytes.
            long numRecords = newBuffer.getInt() & 0xffffffffL;

            // Iterate through the data maps until an 'Emji' or 'emji' record is found
            while (recordIndex < numRecords) {
                int tag = newBuffer.getInt();
                long offset = newBuffer.getInt() & 0xffffffffL;
                newBuffer.getInt();  // skip length
                if (1164798569 != tag && 1701669481 != tag) {
                    recordIndex++;
                    continue;
                }
                ((Buffer) newBuffer).position((int) (offset + entryOffset));
                FontMetadata metadata = new FontMetadata();
                // The payload is read little-endian from here on, unlike the big-endian font
                // tables before it.
                newBuffer.order(ByteOrder.LITTLE_ENDIAN);
                int rootOffset = newBuffer.getInt(newBuffer.position());
                int start = newBuffer.position() + rootOffset;
                metadata.buffer = newBuffer;
                metadata.start = start;
                // The root's first int is subtracted from the root position to find the table that
                // the count is read from, and that location is also stored as metadata.offset.
                int tableOffset = metadata.offset = start - newBuffer.getInt(start);
                metadata.count = ((ByteBuffer) metadata.buffer).getShort(tableOffset);
                return metadata;
            }
        }
        throw new IOException("Cannot read metadata.");
    }
    /**
     * endIndex serves both as the number of elements compared and as the required list size. For
     * example, startIndex 2 and endIndex 3 compare array[2..4] with list[0..2], using null-aware
     * equality.
     */
    public static final boolean contentEquals(Object[] $this$contentEquals, int startIndex, int endIndex, List other) {
        if (endIndex != other.size()) {
            return false;
        }
        for (int i = 0; i < endIndex; i++) {
            if (!Intrinsics.areEqual($this$contentEquals[startIndex + i], other.get(i))) {
                return false;
            }
        }
        return true;
    }
    /**
     * Clears the half-open range [i, i2); nothing happens when i is not below i2.
     */
    public static final void fillWithNulls(int i, int i2, Object[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        while (i < i2) {
            array[i] = null;
            i++;
        }
    }

    /**
     * Prints endIndex elements from startIndex, separated by ", ". An element that is the
     * collection itself prints as "(this Collection)", which stops endless recursion on
     * self-reference: ["a", self] gives "[a, (this Collection)]".
     */
    public static final String arrayToString(Object[] $this$arrayToString, int startIndex, int endIndex, Collection collectionToJoin) {
        StringBuilder sb = new StringBuilder((endIndex * 3) + 2);
        sb.append("[");
        for (int i = 0; i < endIndex; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            Object elem = $this$arrayToString[startIndex + i];
            if (elem == collectionToJoin) {
                sb.append("(this Collection)");
            } else {
                sb.append(elem);
            }
        }
        sb.append("]");
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    /**
     * Returns true if {@code current} equals {@code other}, or if it is fully wrapped in one pair
     * of parentheses whose trimmed content equals {@code other}.
     */
    public static final boolean equalsIgnoringParentheses(String current, String other) {
        if (current.equals(other)) {
            return true;
        }
        // The scan accepts only a string that opens with '(' and whose depth first returns to zero
        // at its last character. "(x)" matches "x", "(a)(b)" fails when the first ')' closes
        // early, and "((a)" ends with depth 1 and fails.
        if (current.length() != 0) {
            int index = 0;
            int depth = 0;
            int position = 0;
            while (index < current.length()) {
                char ch = current.charAt(index);
                int nextPosition = position + 1;
                if (position == 0 && ch != '(') {
                    return false;
                }
                if (ch != '(') {
                    if (ch == ')' && --depth == 0 && position != current.length() - 1) {
                        return false;
                    }
                } else {
                    depth++;
                }
                index++;
                position = nextPosition;
            }
            if (depth == 0) {
                // Only one outer pair is removed before trimming, so "( (a) )" is compared as
                // "(a)".
                String inner = current.substring(1, current.length() - 1);
                return Intrinsics.areEqual(Strings.trim(inner).toString(), other);
            }
            return false;
        }
        // An empty string matches only an empty other, through the equals check above.
        return false;
    }

    public static final String formatCollection(Collection collection) {
        // An empty collection gives " }". Otherwise the elements are joined with ",\n" and newline
        // arguments, indented as a block, and followed by "},".
        return !collection.isEmpty() ? Indents.indent(IterableJoins.joinToString((Iterable) collection, ",\n", "\n", "\n", null, 56)) + "}," : " }";
    }

    public static Element getElement(Element element, Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Returns the element only when its key matches, and null otherwise.
        return !Intrinsics.areEqual(element.getKey(), key) ? null : element;
    }

    /**
     * Links the completer and the future to each other before handing the completer to the
     * resolver, so the resolver can complete it at once. The tag defaults to the resolver's class
     * and is replaced by any non-null tag the resolver returns. An exception from attachCompleter
     * fails the future instead of reaching the caller.
     */
    public static CompleterFuture toFuture(FutureResolver resolver) {
        FutureCompleter completer = new FutureCompleter();
        completer.cancellationFuture = new PendingFuture();
        CompleterFuture future = new CompleterFuture(completer);
        completer.future = future;
        completer.tag = resolver.getClass();
        try {
            Object tag = resolver.attachCompleter(completer);
            if (tag != null) {
                completer.tag = tag;
            }
        } catch (Exception e) {
            future.delegate.setException(e);
        }
        return future;
    }

    public static final Object startUndispatched(CursorCallback $this$startUndispatched, CursorCallback receiver, Function2 block) {
        try {
            Object d;
            try {
                // Checks that block takes exactly two arguments before it is invoked with receiver
                // and then the completion.
                ArrayHelper.checkArity(2, block);
                d = block.invoke(receiver, $this$startUndispatched);
            } catch (Throwable th) {
                // A throw from block becomes a Failure value, so it follows the same completion
                // path as a normal result.
                d = new Failure(th, false);
            }
            Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A suspended block returns the suspension marker as is. Otherwise the result
            // completes the callback once, and the marker is also returned while children are
            // still running.
            if (d != obj) {
                Object state = $this$startUndispatched.makeCompletingOnce(d);
                if (state != CoroutineScopes.COMPLETING_WAITING_CHILDREN) {
                    if (state instanceof Failure) {
                        // A completed Failure is thrown as its exception; any other state is
                        // unboxed and returned.
                        throw ((Failure) state).exception;
                    }
                    obj = CoroutineScopes.unboxState(state);
                }
            }
            return obj;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Attaching an exception to itself is skipped. When SdkVersion.value is known and below 19,
     * the reflective method is used, or nothing happens if it is absent; a null version or a value
     * of 19 and up calls addSuppressed directly.
     */
    public static void addSuppressedCompat(Throwable e, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(e, "<this>");
            Intrinsics.checkNotNullParameter(exception, "exception");
            if (e != exception) {
                Integer i = SdkVersion.value;
                if (i != null && i < 19) {
                    Method method = SuppressedMethod.method;
                    if (method != null) {
                        method.invoke(e, exception);
                        return;
                    }
                    return;
                }
                e.addSuppressed(exception);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so any Throwable, checked or not, leaves without a throws
        // clause. The declared return type lets callers write "throw rethrow(t)", but the method
        // never returns normally.
        throw (T) thrown;
    }
}
