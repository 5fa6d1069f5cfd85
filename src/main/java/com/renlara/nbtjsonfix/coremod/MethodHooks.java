/*
 * Writes compound, list, byte-array, int-array and string tags as quoted, escaped text and reads
 * that text back. tryParseTag drives parse, a recursive reader whose calls share one CharBuffer
 * position; items reads comma-separated entries and skip consumes one required character. Each
 * string, number or array read must print back to exactly the characters consumed, and any
 * exception makes tryParseTag return null.
 */
package com.renlara.nbtjsonfix.coremod;

import java.lang.reflect.Field;
import java.nio.CharBuffer;
import java.util.*;
import java.util.stream.*;

import net.minecraft.nbt.*;

public final class MethodHooks {
    public static String toString(final NBTTagCompound tag) {
        // Keys are quoted through the string overload; entries follow the key set's order, and an
        // empty compound gives {}.
        return (String) tag.func_150296_c().stream().map(key -> toString(new NBTTagString((String) key)) + ':' + tag.func_74781_a((String) key)).collect(Collectors.joining(",", "{", "}"));
    }

    public static String toString(final NBTTagList tag) throws ReflectiveOperationException {
        final Field elements = NBTTagList.class.getDeclaredField("field_74747_a");
        elements.setAccessible(true);
        return ((List<?>) elements.get(tag)).stream().map(Object::toString).collect(Collectors.joining(",", "[", "]"));
    }

    public static String toString(final NBTTagByteArray tag) {
        // Arrays.toString gives "[1, -2]"; removing spaces and its first bracket yields
        // "[B;1,-2]", or "[B;]" for an empty array.
        return "[B;" + Arrays.toString(tag.func_150292_c()).replace(" ", "").substring(1);
    }

    public static String toString(final NBTTagIntArray tag) {
        return "[I;" + Arrays.toString(tag.func_150302_c()).replace(" ", "").substring(1);
    }

    public static String toString(final NBTTagString tag) {
        // Backslashes are doubled first; escaping quotes first would double each backslash added
        // for a quote.
        return '"' + tag.func_150285_a_().replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    public static NBTBase tryParseTag(final String text) {
        try {
            final CharBuffer in = CharBuffer.wrap(text);
            final NBTBase tag = parse(in);
            // Text left after a whole tag, as in "1b,2b", gives null.
            return in.hasRemaining() ? null : tag;
        } catch (final RuntimeException e) {
            return null;
        }
    }

    private static NBTBase parse(final CharBuffer in) {
        final CharBuffer from = in.duplicate();
        final char first = in.get();
        if (first == '{') {
            final NBTTagCompound compound = new NBTTagCompound();
            // Arguments evaluate left to right, so the key is read before the colon and the value;
            // a repeated key keeps its last value.
            items(in, '}', () -> compound.func_74782_a(((NBTTagString) parse(in)).func_150285_a_(), parse(skip(in, ':'))));
            return compound;
        }
        final NBTBase tag;
        if (first == '[' && in.length() > 1 && in.charAt(1) == ';') {
            final boolean ints = in.get() == 'I';
            final IntStream.Builder values = IntStream.builder();
            // Each entry is read as a tag and its text reparsed as an int; byte entries are then
            // cast, so 300 becomes 44.
            items(skip(in, ';'), ']', () -> values.add(Integer.parseInt(parse(in).toString())));
            final int[] array = values.build().toArray();
            final byte[] bytes = new byte[array.length];
            for (int i = 0; i < array.length; i++)
                bytes[i] = (byte) array[i];
            tag = ints ? new NBTTagIntArray(array) : new NBTTagByteArray(bytes);
        } else if (first == '[') {
            final NBTTagList list = new NBTTagList();
            items(in, ']', () -> list.func_74742_a(parse(in)));
            return list;
        } else if (first == '"') {
            final StringBuilder value = new StringBuilder();
            for (char c; (c = in.get()) != '"'; )
                value.append(c == '\\' ? in.get() : c);
            tag = new NBTTagString(value.toString());
        } else {
            while (in.hasRemaining() && ",]}".indexOf(in.charAt(0)) < 0)
                in.get();
            // The last character picks the type: "4L" reads "4" as a long, while a digit, as in
            // "3", is kept and the whole token read as an int.
            final char suffix = in.get(in.position() - 1);
            final String value = from.limit(in.position() - 1).toString();
            tag = suffix == 'b' ? new NBTTagByte(Byte.parseByte(value)) : suffix == 's' ? new NBTTagShort(Short.parseShort(value)) : suffix == 'L' ? new NBTTagLong(Long.parseLong(value)) : suffix == 'f' ? new NBTTagFloat(Float.parseFloat(value)) : suffix == 'd' ? new NBTTagDouble(Double.parseDouble(value)) : new NBTTagInt(Integer.parseInt(value + suffix));
        }
        // Only as toString writes it
        if (!tag.toString().equals(from.limit(in.position()).toString()))
            throw new IllegalArgumentException();
        // Example: "01b" reads as byte 1 but prints as "1b", so it throws before reaching here.
        return tag;
    }

    /**
     * No whitespace is skipped anywhere; an empty sequence is just the close character.
     */
    private static void items(final CharBuffer in, final char close, final Runnable item) {
        if (in.charAt(0) != close)
            for (item.run(); in.charAt(0) == ','; item.run())
                in.get();
        skip(in, close);
    }

    private static CharBuffer skip(final CharBuffer in, final char expected) {
        if (in.get() != expected)
            throw new IllegalArgumentException();
        return in;
    }
}
