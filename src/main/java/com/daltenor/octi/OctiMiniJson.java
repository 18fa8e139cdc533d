/*
 * Reads and writes JSON text with plain Java collections. parse drives a one-pass recursive Parser
 * that walks the text by a shared position, and readValue picks the reader from the next
 * character, with objects and arrays calling back into it for each member. stringify walks a value
 * tree the other way through write and writeString. The typed getters take a parsed map and check
 * each value's type before casting, which is why they fall back to the default instead of
 * throwing.
 */
package com.daltenor.octi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Small self-contained JSON reader and writer, so the network code runs on a plain JVM as well.
 * Objects parse to LinkedHashMap (key order kept), arrays to ArrayList, whole numbers to Long and
 * other numbers to Double. The getters never throw: a missing, null or wrong-typed value gives the
 * default.
 */
public final class OctiMiniJson {

    private OctiMiniJson() {}

    /** Parses any JSON value; throws IllegalArgumentException on malformed text. */
    public static Object parse(String text) {
        // Leading and trailing whitespace is allowed, but anything else after the first value
        // fails; "{} x" throws "trailing characters".
        if (text == null) throw new IllegalArgumentException("null json");
        Parser p = new Parser(text);
        p.skipWs();
        Object value = p.readValue();
        p.skipWs();
        if (p.pos != text.length()) throw p.error("trailing characters");
        return value;
    }

    /** The top-level object, or null for null, malformed or non-object text. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> parseObjectOrNull(String text) {
        if (text == null) return null;
        try {
            Object value = parse(text);
            // Any parse failure is a RuntimeException and becomes null here, as does a top-level
            // value such as an array or number.
            return value instanceof Map ? (Map<String, Object>) value : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Like parseObjectOrNull, but never null: an empty map stands for anything else. */
    public static Map<String, Object> parseObject(String text) {
        Map<String, Object> map = parseObjectOrNull(text);
        // A fresh empty LinkedHashMap, which the caller may fill.
        return map != null ? map : new LinkedHashMap<>();
    }

    public static String stringify(Object value) {
        StringBuilder sb = new StringBuilder();
        write(sb, value);
        return sb.toString();
    }

    public static String getString(Map<String, Object> map, String key, String def) {
        Object v = value(map, key);
        return v instanceof String ? (String) v : def;
    }

    public static int getInt(Map<String, Object> map, String key, int def) {
        Object v = value(map, key);
        // Narrowing by intValue: a stored 2.9 gives 2, and a Long outside the int range wraps.
        return v instanceof Number ? ((Number) v).intValue() : def;
    }

    public static long getLong(Map<String, Object> map, String key, long def) {
        Object v = value(map, key);
        return v instanceof Number ? ((Number) v).longValue() : def;
    }

    public static double getDouble(Map<String, Object> map, String key, double def) {
        Object v = value(map, key);
        return v instanceof Number ? ((Number) v).doubleValue() : def;
    }

    public static boolean getBoolean(Map<String, Object> map, String key, boolean def) {
        Object v = value(map, key);
        // Only a real JSON boolean counts; the string "true" gives the default.
        return v instanceof Boolean ? (Boolean) v : def;
    }

    @SuppressWarnings("unchecked")
    public static List<Object> getArray(Map<String, Object> map, String key) {
        Object v = value(map, key);
        // Null, not an empty list, when the key is missing or holds another type.
        return v instanceof List ? (List<Object>) v : null;
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> getObject(Map<String, Object> map, String key) {
        Object v = value(map, key);
        return v instanceof Map ? (Map<String, Object>) v : null;
    }

    private static Object value(Map<String, Object> map, String key) {
        // A null map or key reads as a missing value, so every getter returns its default.
        return map == null || key == null ? null : map.get(key);
    }

    private static void write(StringBuilder sb, Object value) {
        if (value == null) {
            sb.append("null");
        } else if (value instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!first) sb.append(',');
                first = false;
                // Keys go through String.valueOf, so any key type is written as a JSON string.
                writeString(sb, String.valueOf(e.getKey()));
                sb.append(':');
                write(sb, e.getValue());
            }
            sb.append('}');
        } else if (value instanceof Iterable) {
            sb.append('[');
            boolean first = true;
            for (Object item : (Iterable<?>) value) {
                if (!first) sb.append(',');
                first = false;
                write(sb, item);
            }
            sb.append(']');
        } else if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            // JSON has no NaN or infinity, so those become null; 1.0 is written as "1.0".
            if (Double.isNaN(d) || Double.isInfinite(d)) sb.append("null");
            else sb.append(d);
        } else if (value instanceof Number || value instanceof Boolean) {
            // Long, Integer and other numbers are written with their own toString.
            sb.append(value);
        } else {
            // Any other object is written as the JSON string of its toString.
            writeString(sb, value.toString());
        }
    }

    private static void writeString(StringBuilder sb, String s) {
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                case '\b': sb.append("\\b"); break;
                case '\f': sb.append("\\f"); break;
                default:
                    if (c < 0x20) sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        sb.append('"');
    }

    private static final class Parser {
        final String s;
        /**
         * Index of the next unread character; every read method advances it past what it consumes.
         */
        int pos;

        Parser(String s) {
            this.s = s;
        }

        IllegalArgumentException error(String what) {
            // The message carries the position reached, so a parse failure points into the text.
            return new IllegalArgumentException("json: " + what + " at " + pos);
        }

        void skipWs() {
            while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) pos++;
        }

        char peek() {
            // peek is the end-of-text guard: any read past the end throws instead of going out of
            // range.
            if (pos >= s.length()) throw error("unexpected end");
            return s.charAt(pos);
        }

        void expectWord(String word, int start) {
            if (!s.startsWith(word, start)) throw error("bad literal");
            // The word must match from start in full; "tru" or "nul" at the end throws "bad
            // literal".
            pos = start + word.length();
        }

        Object readValue() {
            char c = peek();
            if (c == '{') return readObject();
            if (c == '[') return readArray();
            if (c == '"') return readString();
            if (c == 't') { expectWord("true", pos); return Boolean.TRUE; }
            if (c == 'f') { expectWord("false", pos); return Boolean.FALSE; }
            if (c == 'n') { expectWord("null", pos); return null; }
            if (c == '-' || (c >= '0' && c <= '9')) return readNumber();
            throw error("unexpected '" + c + "'");
        }

        Map<String, Object> readObject() {
            Map<String, Object> map = new LinkedHashMap<>();
            // Steps over the opening brace that readValue saw.
            pos++;
            skipWs();
            if (peek() == '}') { pos++; return map; }
            while (true) {
                skipWs();
                if (peek() != '"') throw error("expected key");
                String key = readString();
                skipWs();
                if (peek() != ':') throw error("expected ':'");
                pos++;
                skipWs();
                // put keeps one entry per key, so a repeated key ends with its last value and the
                // first position in order.
                map.put(key, readValue());
                skipWs();
                char c = peek();
                // The separator is consumed before it is checked, so after a comma the loop reads
                // the next key.
                pos++;
                if (c == '}') return map;
                if (c != ',') throw error("expected ',' or '}'");
            }
        }

        List<Object> readArray() {
            List<Object> list = new ArrayList<>();
            pos++;
            skipWs();
            if (peek() == ']') { pos++; return list; }
            while (true) {
                skipWs();
                list.add(readValue());
                skipWs();
                char c = peek();
                pos++;
                if (c == ']') return list;
                // A trailing comma, as in "[1,]", reaches readValue with ']' and throws
                // "unexpected".
                if (c != ',') throw error("expected ',' or ']'");
            }
        }

        String readString() {
            StringBuilder sb = new StringBuilder();
            pos++;
            while (true) {
                char c = peek();
                pos++;
                if (c == '"') return sb.toString();
                // Characters other than the quote and backslash, control characters included, are
                // taken as they are.
                if (c != '\\') { sb.append(c); continue; }
                char e = peek();
                pos++;
                switch (e) {
                    case '"': case '\\': case '/': sb.append(e); break;
                    case 'n': sb.append('\n'); break;
                    case 'r': sb.append('\r'); break;
                    case 't': sb.append('\t'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'u':
                        if (pos + 4 > s.length()) throw error("bad escape");
                        try {
                            // The four hex digits give one char; a surrogate pair arrives as two
                            // separate escapes and two chars.
                            sb.append((char) Integer.parseInt(s.substring(pos, pos + 4), 16));
                        } catch (NumberFormatException ex) {
                            throw error("bad escape");
                        }
                        pos += 4;
                        break;
                    default: throw error("bad escape");
                }
            }
        }

        Object readNumber() {
            int start = pos;
            // The sign is consumed first so the '-' test below treats only a later minus, as in
            // "1e-5", as part of an exponent.
            if (s.charAt(pos) == '-') pos++;
            boolean fraction = false;
            while (pos < s.length()) {
                char c = s.charAt(pos);
                // Any '.', 'e', 'E', '+' or later '-' marks the number as non-integer; "1e5" then
                // parses as the Double 100000.0 and "-12" stays the Long -12.
                if (c == '.' || c == 'e' || c == 'E' || c == '+' || (c == '-' && pos > start)) fraction = true;
                else if (c < '0' || c > '9') break;
                pos++;
            }
            // The scan does not check the shape, so text such as "1.2.3" is cut out here and then
            // fails in parseDouble as "bad number".
            String num = s.substring(start, pos);
            try {
                if (!fraction) {
                    try {
                        return Long.parseLong(num);
                    } catch (NumberFormatException tooLong) {
                        // Beyond the long range: fall through to a double.
                    }
                }
                // Reached for fractions and for integers past the long range;
                // "12345678901234567890" becomes a Double with lost low digits.
                return Double.parseDouble(num);
            } catch (NumberFormatException e) {
                throw error("bad number");
            }
        }
    }
}
