package com.daltenor.octi;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class OctiMiniJsonTest {

    @Test
    public void parsesTheShapesTheClientReads() {
        Map<String, Object> m = OctiMiniJson.parseObject(
                "{ \"room_id\":\"r\\\"1\\u00e9\\n\", \"seq\": 42, \"big\": 12345678901, \"ratio\": -0.5e1,"
                + " \"ok\": true, \"none\": null, \"time_control\": {\"initial_ms\": 300000},"
                + " \"seats\": [{\"seat\": 1}, \"x\", 2.5] }");
        assertEquals(Arrays.asList("room_id", "seq", "big", "ratio", "ok", "none", "time_control", "seats"),
                Arrays.asList(m.keySet().toArray()));
        assertEquals("r\"1\u00e9\n", OctiMiniJson.getString(m, "room_id", ""));
        assertEquals(Long.valueOf(42), m.get("seq"));
        assertEquals(12345678901L, OctiMiniJson.getLong(m, "big", 0L));
        assertEquals(Double.valueOf(-5.0), m.get("ratio"));
        assertTrue(OctiMiniJson.getBoolean(m, "ok", false));
        // Missing, null and wrong-typed values give the default.
        assertEquals("d", OctiMiniJson.getString(m, "none", "d"));
        assertEquals("d", OctiMiniJson.getString(m, "time_control", "d"));
        assertEquals(7, OctiMiniJson.getInt(m, "room_id", 7));
        assertFalse(OctiMiniJson.getBoolean(m, "seq", false));
        assertEquals(3, OctiMiniJson.getInt(null, "seq", 3));
        assertEquals(300000L, OctiMiniJson.getLong(OctiMiniJson.getObject(m, "time_control"), "initial_ms", 0L));
        List<Object> seats = OctiMiniJson.getArray(m, "seats");
        assertEquals(1, OctiMiniJson.getInt((Map<String, Object>) seats.get(0), "seat", 0));
        assertEquals(Double.valueOf(2.5), seats.get(2));
        assertNull(OctiMiniJson.getArray(m, "time_control"));
        assertNull(OctiMiniJson.getObject(m, "seats"));
    }

    @Test
    public void badOrNonObjectTextGivesNullOrEmpty() {
        assertNull(OctiMiniJson.parseObjectOrNull("[{\"a\":1}]"));
        assertNull(OctiMiniJson.parseObjectOrNull("{\"a\":}"));
        assertNull(OctiMiniJson.parseObjectOrNull(null));
        assertTrue(OctiMiniJson.parseObject("{\"a\":1} x").isEmpty());
        assertEquals(Arrays.asList(1L, "b"), OctiMiniJson.parse(" [1, \"b\"] "));
        try {
            OctiMiniJson.parse("{\"a\" 1}");
            fail("malformed text must throw");
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void stringifyKeepsOrderAndEscapesAndRoundTrips() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("z", "a\"b\\c\n\u0001");
        m.put("a", Arrays.asList(1L, 2.5, true, null));
        m.put("e", Collections.<String, Object>emptyMap());
        String text = OctiMiniJson.stringify(m);
        assertEquals("{\"z\":\"a\\\"b\\\\c\\n\\u0001\",\"a\":[1,2.5,true,null],\"e\":{}}", text);
        assertEquals(m, OctiMiniJson.parse(text));
    }
}
