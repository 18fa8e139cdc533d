package com.daltenor.octi;

import com.daltenor.octi.OctiBotEngine.OpeningBookCandidate;
import com.daltenor.octi.OctiBotEngine.OpeningBookEntry;

/**
 * Holds the opening-book table as static data only. The class is final and its one constructor is
 * private, so nothing can subclass it or create an instance. Callers reach the data only through
 * ENTRIES.
 */
public final class OctiOpeningBookData {
    /**
     * Built once, during class initialization, by buildEntries. The field is final, so the
     * reference cannot be reassigned after that. Any other static field that buildEntries reads
     * must be declared above this line, because static initializers run in textual order. A field
     * declared below would still hold its default value when buildEntries runs. If any chunk
     * method throws here, the class fails to initialize with ExceptionInInitializerError. Every
     * later use of the class in the same JVM then fails with NoClassDefFoundError.
     */
    public static final OctiBotEngine.OpeningBookEntry[] ENTRIES = buildEntries();

    /**
     * Private so the class cannot be instantiated. It has no instance state and exists only to own
     * ENTRIES.
     */
    private OctiOpeningBookData() {
    }

    /**
     * Concatenates the chunk arrays into one array in the fixed order c0 through c6. An entry's
     * position in ENTRIES is its chunk's base offset plus its index within that chunk. Entries
     * keep their relative order within each chunk. Order across chunks comes only from the order
     * of the copy calls below. Duplicate keys across chunks are neither detected nor merged, so
     * two equal keys would both appear in the result.
     */
    private static OctiBotEngine.OpeningBookEntry[] buildEntries() {
        // Each chunk method builds and returns a fresh array, and it runs only this once. The data
        // is split across several methods because the JVM caps one method's bytecode at 64 KB. A
        // single array initializer holding every entry would be too large to compile into one
        // method. New entries go into a chunk, or into a new chunk method, so that no single
        // method grows past that limit.
        OctiBotEngine.OpeningBookEntry[] c0 = chunk0();
        OctiBotEngine.OpeningBookEntry[] c1 = chunk1();
        OctiBotEngine.OpeningBookEntry[] c2 = chunk2();
        OctiBotEngine.OpeningBookEntry[] c3 = chunk3();
        OctiBotEngine.OpeningBookEntry[] c4 = chunk4();
        OctiBotEngine.OpeningBookEntry[] c5 = chunk5();
        OctiBotEngine.OpeningBookEntry[] c6 = chunk6();
        // The result is sized as the exact sum of the chunk lengths, so every slot is filled by
        // the copies below and none is left null. If a chunk method returned null, reading its
        // length would throw a NullPointerException during class initialization. An empty chunk
        // adds 0 and is harmless. The sum is an int, so the total must stay below
        // Integer.MAX_VALUE. Any new chunk must be added both to this sum and to the copy
        // sequence, or the copies would overrun or underfill the array.
        OctiBotEngine.OpeningBookEntry[] all = new OctiBotEngine.OpeningBookEntry[
                c0.length + c1.length + c2.length + c3.length + c4.length + c5.length + c6.length
        ];
        // Write offset into the result array, equal to the number of entries copied so far. Worked
        // example: with chunk lengths 3 and 5, c0 fills slots 0..2 and at becomes 3. Then c1 fills
        // slots 3..7 and at becomes 8.
        int at = 0;
        // Each copy must advance at by exactly the length just copied. Otherwise the next chunk
        // would overwrite the previous one's tail or leave a gap of nulls. A zero-length chunk
        // copies nothing and leaves at unchanged.
        System.arraycopy(c0, 0, all, at, c0.length); at += c0.length;
        // Starts at c0.length, immediately after the last entry of c0.
        System.arraycopy(c1, 0, all, at, c1.length); at += c1.length;
        // Each step starts where the previous chunk ended. Swapping two of these lines would
        // change entry positions in ENTRIES, though not which entries are present.
        System.arraycopy(c2, 0, all, at, c2.length); at += c2.length;
        System.arraycopy(c3, 0, all, at, c3.length); at += c3.length;
        System.arraycopy(c4, 0, all, at, c4.length); at += c4.length;
        // After this line, at equals all.length minus c6.length. That is exactly the room left for
        // the final chunk.
        System.arraycopy(c5, 0, all, at, c5.length); at += c5.length;
        // The offset is not advanced after the last copy because nothing follows it. A chunk added
        // after c6 would need this line to advance at as well.
        System.arraycopy(c6, 0, all, at, c6.length);
        // Returns the concatenated array. The chunk arrays are no longer referenced after this and
        // can be collected. Only this merged array stays reachable through ENTRIES.
        return all;
    }

    /**
     * First block of book entries. Every entry in this chunk has exactly three candidates and 8 as
     * its second constructor argument. The long keys appear in ascending numeric order and are all
     * positive. Copying preserves that order inside ENTRIES. The move strings are stored as
     * written, including suffixed forms such as "37+e!" and bare forms such as "33". Their meaning
     * is left to OpeningBookCandidate and OctiBotEngine. Candidate scores in this chunk range from
     * -6335 up to 1140 and fit easily in an int.
     */
    private static OctiBotEngine.OpeningBookEntry[] chunk0() {
        // Within each entry here, candidate scores never rise from first to third, so the first
        // candidate carries the entry's highest score. Worked example: the entry keyed
        // 953577853798636514L lists 1140, then 561, then 13. Ties are common. Many entries give
        // all three candidates the same score, such as the repeated -1577 rows. In those rows the
        // listed order is the only thing that separates the candidates. New rows should follow the
        // same non-increasing score order and keep the keys ascending, so this chunk stays
        // consistent with the rest of the data.
        return new OctiBotEngine.OpeningBookEntry[]{
new OctiBotEngine.OpeningBookEntry(1404302960388819L, 8, new OctiBotEngine.OpeningBookCandidate("33b+a", 400), new OctiBotEngine.OpeningBookCandidate("33b+c", 400), new OctiBotEngine.OpeningBookCandidate("33b+d", 140)),
new OctiBotEngine.OpeningBookEntry(1999737148453510L, 8, new OctiBotEngine.OpeningBookCandidate("33b+a", 140), new OctiBotEngine.OpeningBookCandidate("33b+c", 140), new OctiBotEngine.OpeningBookCandidate("33b+d", -120)),
new OctiBotEngine.OpeningBookEntry(6525103379390701L, 8, new OctiBotEngine.OpeningBookCandidate("46+e", -4010), new OctiBotEngine.OpeningBookCandidate("36+d", -4010), new OctiBotEngine.OpeningBookCandidate("36+f", -4422)),
new OctiBotEngine.OpeningBookEntry(8671575111900124L, 8, new OctiBotEngine.OpeningBookCandidate("46+f", -3603), new OctiBotEngine.OpeningBookCandidate("26+d", -4561), new OctiBotEngine.OpeningBookCandidate("26+e", -4561)),
new OctiBotEngine.OpeningBookEntry(9815627233206328L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1577), new OctiBotEngine.OpeningBookCandidate("73+g", -1577), new OctiBotEngine.OpeningBookCandidate("73+h", -1577)),
new OctiBotEngine.OpeningBookEntry(14022530654703571L, 8, new OctiBotEngine.OpeningBookCandidate("77+e", -2752), new OctiBotEngine.OpeningBookCandidate("57f+e", -2752), new OctiBotEngine.OpeningBookCandidate("37+d", -2752)),
new OctiBotEngine.OpeningBookEntry(16668702130889547L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1317), new OctiBotEngine.OpeningBookCandidate("73+g", -1317), new OctiBotEngine.OpeningBookCandidate("73+h", -1317)),
new OctiBotEngine.OpeningBookEntry(17883039448030064L, 8, new OctiBotEngine.OpeningBookCandidate("57+e", -2069), new OctiBotEngine.OpeningBookCandidate("37+e", -2069), new OctiBotEngine.OpeningBookCandidate("57+f", -2069)),
new OctiBotEngine.OpeningBookEntry(21558867054294178L, 8, new OctiBotEngine.OpeningBookCandidate("42+a", -740), new OctiBotEngine.OpeningBookCandidate("52+h", -740), new OctiBotEngine.OpeningBookCandidate("42+h", -740)),
new OctiBotEngine.OpeningBookEntry(25684809245923709L, 8, new OctiBotEngine.OpeningBookCandidate("77+f", -2302), new OctiBotEngine.OpeningBookCandidate("57+b", -2302), new OctiBotEngine.OpeningBookCandidate("77+h", -2302)),
new OctiBotEngine.OpeningBookEntry(26823535311431444L, 8, new OctiBotEngine.OpeningBookCandidate("33c+b", 280), new OctiBotEngine.OpeningBookCandidate("33c+a", 280), new OctiBotEngine.OpeningBookCandidate("33c+d", 140)),
new OctiBotEngine.OpeningBookEntry(30875598265155160L, 8, new OctiBotEngine.OpeningBookCandidate("77+e", -400), new OctiBotEngine.OpeningBookCandidate("77+g", -400), new OctiBotEngine.OpeningBookCandidate("77+f", -400)),
new OctiBotEngine.OpeningBookEntry(31030650935828082L, 8, new OctiBotEngine.OpeningBookCandidate("22+b", 507), new OctiBotEngine.OpeningBookCandidate("42+h", 507), new OctiBotEngine.OpeningBookCandidate("42+a", 507)),
new OctiBotEngine.OpeningBookEntry(35806728272390236L, 8, new OctiBotEngine.OpeningBookCandidate("53+b", 30), new OctiBotEngine.OpeningBookCandidate("53+a", 30), new OctiBotEngine.OpeningBookCandidate("73h+b", -990)),
new OctiBotEngine.OpeningBookEntry(38297851091930508L, 8, new OctiBotEngine.OpeningBookCandidate("33+b", 0), new OctiBotEngine.OpeningBookCandidate("33+a", 0), new OctiBotEngine.OpeningBookCandidate("53h+a", -163)),
new OctiBotEngine.OpeningBookEntry(45487405868279825L, 8, new OctiBotEngine.OpeningBookCandidate("53+b", -275), new OctiBotEngine.OpeningBookCandidate("73a+h", -275), new OctiBotEngine.OpeningBookCandidate("53+h", -1020)),
new OctiBotEngine.OpeningBookEntry(46942278215323338L, 8, new OctiBotEngine.OpeningBookCandidate("33d+a", -400), new OctiBotEngine.OpeningBookCandidate("33d+c", -400), new OctiBotEngine.OpeningBookCandidate("33d+b", -520)),
new OctiBotEngine.OpeningBookEntry(50367508034301134L, 8, new OctiBotEngine.OpeningBookCandidate("77+e", -2752), new OctiBotEngine.OpeningBookCandidate("37+d", -2752), new OctiBotEngine.OpeningBookCandidate("77+f", -2752)),
new OctiBotEngine.OpeningBookEntry(51918941056531689L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1437), new OctiBotEngine.OpeningBookCandidate("73+g", -1437), new OctiBotEngine.OpeningBookCandidate("73+h", -1437)),
new OctiBotEngine.OpeningBookEntry(52817161614268139L, 8, new OctiBotEngine.OpeningBookCandidate("33f+a", -400), new OctiBotEngine.OpeningBookCandidate("33f+c", -400), new OctiBotEngine.OpeningBookCandidate("33f+b", -520)),
new OctiBotEngine.OpeningBookEntry(54639555922705955L, 8, new OctiBotEngine.OpeningBookCandidate("77+f", -2980), new OctiBotEngine.OpeningBookCandidate("37+e", -2980), new OctiBotEngine.OpeningBookCandidate("37+d", -3100)),
new OctiBotEngine.OpeningBookEntry(63174487182018571L, 8, new OctiBotEngine.OpeningBookCandidate("77+f", -4020), new OctiBotEngine.OpeningBookCandidate("57d+f", -4020), new OctiBotEngine.OpeningBookCandidate("37+e", -4020)),
new OctiBotEngine.OpeningBookEntry(65617277667004747L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1577), new OctiBotEngine.OpeningBookCandidate("73+g", -1577), new OctiBotEngine.OpeningBookCandidate("73+h", -1577)),
new OctiBotEngine.OpeningBookEntry(67307393318007486L, 8, new OctiBotEngine.OpeningBookCandidate("22+b", -620), new OctiBotEngine.OpeningBookCandidate("32+a", -620), new OctiBotEngine.OpeningBookCandidate("42h-33", -900)),
new OctiBotEngine.OpeningBookEntry(67665697727571644L, 8, new OctiBotEngine.OpeningBookCandidate("37+d", -2453), new OctiBotEngine.OpeningBookCandidate("57+e", -2453), new OctiBotEngine.OpeningBookCandidate("37+e", -2721)),
new OctiBotEngine.OpeningBookEntry(69193593920697050L, 8, new OctiBotEngine.OpeningBookCandidate("53h+a", -155), new OctiBotEngine.OpeningBookCandidate("33+a", -155), new OctiBotEngine.OpeningBookCandidate("33+b", -275)),
new OctiBotEngine.OpeningBookEntry(69321744517310568L, 8, new OctiBotEngine.OpeningBookCandidate("46+e", -3502), new OctiBotEngine.OpeningBookCandidate("36+d", -3502), new OctiBotEngine.OpeningBookCandidate("46+f", -3823)),
new OctiBotEngine.OpeningBookEntry(69663940080608230L, 8, new OctiBotEngine.OpeningBookCandidate("33f+a", -260), new OctiBotEngine.OpeningBookCandidate("33f+c", -260), new OctiBotEngine.OpeningBookCandidate("33f+b", -380)),
new OctiBotEngine.OpeningBookEntry(72388816919565465L, 8, new OctiBotEngine.OpeningBookCandidate("53+a", 0), new OctiBotEngine.OpeningBookCandidate("53+h", 0), new OctiBotEngine.OpeningBookCandidate("33b+a", 0)),
new OctiBotEngine.OpeningBookEntry(72918078648976303L, 8, new OctiBotEngine.OpeningBookCandidate("33c+b", 400), new OctiBotEngine.OpeningBookCandidate("33c+a", 400), new OctiBotEngine.OpeningBookCandidate("33c+d", 260)),
new OctiBotEngine.OpeningBookEntry(77104034832108405L, 8, new OctiBotEngine.OpeningBookCandidate("73+h", -419), new OctiBotEngine.OpeningBookCandidate("33+a", -419), new OctiBotEngine.OpeningBookCandidate("73+a", -419)),
new OctiBotEngine.OpeningBookEntry(80441881549703999L, 8, new OctiBotEngine.OpeningBookCandidate("33f+a", -800), new OctiBotEngine.OpeningBookCandidate("33f+c", -800), new OctiBotEngine.OpeningBookCandidate("33f+b", -920)),
new OctiBotEngine.OpeningBookEntry(81258930037602686L, 8, new OctiBotEngine.OpeningBookCandidate("33+b", -90), new OctiBotEngine.OpeningBookCandidate("53a+h", -90), new OctiBotEngine.OpeningBookCandidate("53a+b", -440)),
new OctiBotEngine.OpeningBookEntry(86436021402756894L, 8, new OctiBotEngine.OpeningBookCandidate("32+a", -793), new OctiBotEngine.OpeningBookCandidate("42a+h", -793), new OctiBotEngine.OpeningBookCandidate("22+b", -793)),
new OctiBotEngine.OpeningBookEntry(87468002653990398L, 8, new OctiBotEngine.OpeningBookCandidate("77+f", -2360), new OctiBotEngine.OpeningBookCandidate("57+d", -2910), new OctiBotEngine.OpeningBookCandidate("37e+d", -3100)),
new OctiBotEngine.OpeningBookEntry(90833081651926810L, 8, new OctiBotEngine.OpeningBookCandidate("32h+b", -1248), new OctiBotEngine.OpeningBookCandidate("52+h", -1410), new OctiBotEngine.OpeningBookCandidate("42+h", -3273)),
new OctiBotEngine.OpeningBookEntry(92968413048245269L, 8, new OctiBotEngine.OpeningBookCandidate("77+e", 0), new OctiBotEngine.OpeningBookCandidate("77+g", 0), new OctiBotEngine.OpeningBookCandidate("77+f", 0)),
new OctiBotEngine.OpeningBookEntry(97030196339953256L, 8, new OctiBotEngine.OpeningBookCandidate("33b+a", 280), new OctiBotEngine.OpeningBookCandidate("33b+c", 280), new OctiBotEngine.OpeningBookCandidate("33b+d", 20)),
new OctiBotEngine.OpeningBookEntry(101371643636333117L, 8, new OctiBotEngine.OpeningBookCandidate("77+e", -140), new OctiBotEngine.OpeningBookCandidate("77+g", -140), new OctiBotEngine.OpeningBookCandidate("77+f", -140)),
new OctiBotEngine.OpeningBookEntry(104086449741358477L, 8, new OctiBotEngine.OpeningBookCandidate("33f+a", -260), new OctiBotEngine.OpeningBookCandidate("33f+c", -260), new OctiBotEngine.OpeningBookCandidate("33f+b", -380)),
new OctiBotEngine.OpeningBookEntry(118097450830764643L, 8, new OctiBotEngine.OpeningBookCandidate("53+b", -440), new OctiBotEngine.OpeningBookCandidate("53+a", -440), new OctiBotEngine.OpeningBookCandidate("73h+b", -1020)),
new OctiBotEngine.OpeningBookEntry(124404184507953262L, 8, new OctiBotEngine.OpeningBookCandidate("37+e", -1949), new OctiBotEngine.OpeningBookCandidate("57+e", -1949), new OctiBotEngine.OpeningBookCandidate("37+d", -1949)),
new OctiBotEngine.OpeningBookEntry(125591878354588302L, 8, new OctiBotEngine.OpeningBookCandidate("33h+a", -140), new OctiBotEngine.OpeningBookCandidate("33h+c", -140), new OctiBotEngine.OpeningBookCandidate("33h+b", -260)),
new OctiBotEngine.OpeningBookEntry(129592768132293036L, 8, new OctiBotEngine.OpeningBookCandidate("33+a", -440), new OctiBotEngine.OpeningBookCandidate("73a+h", -440), new OctiBotEngine.OpeningBookCandidate("53b-64", -440)),
new OctiBotEngine.OpeningBookEntry(132514490581015784L, 8, new OctiBotEngine.OpeningBookCandidate("57+e", -2213), new OctiBotEngine.OpeningBookCandidate("37+d", -2213), new OctiBotEngine.OpeningBookCandidate("57+f", -2213)),
new OctiBotEngine.OpeningBookEntry(133791927170391562L, 8, new OctiBotEngine.OpeningBookCandidate("33a+b", -140), new OctiBotEngine.OpeningBookCandidate("33a+c", -140), new OctiBotEngine.OpeningBookCandidate("33a+d", -280)),
new OctiBotEngine.OpeningBookEntry(138326154031807205L, 8, new OctiBotEngine.OpeningBookCandidate("53+h", 0), new OctiBotEngine.OpeningBookCandidate("53+a", 0), new OctiBotEngine.OpeningBookCandidate("33b+a", 0)),
new OctiBotEngine.OpeningBookEntry(138558152763044543L, 8, new OctiBotEngine.OpeningBookCandidate("33a+b", 540), new OctiBotEngine.OpeningBookCandidate("33a+c", 540), new OctiBotEngine.OpeningBookCandidate("33a+d", 400)),
new OctiBotEngine.OpeningBookEntry(140921675217857216L, 8, new OctiBotEngine.OpeningBookCandidate("37+d", -2601), new OctiBotEngine.OpeningBookCandidate("37+b", -2601), new OctiBotEngine.OpeningBookCandidate("57+h", -2601)),
new OctiBotEngine.OpeningBookEntry(153606420547002155L, 8, new OctiBotEngine.OpeningBookCandidate("33d+a", 260), new OctiBotEngine.OpeningBookCandidate("33d+c", 260), new OctiBotEngine.OpeningBookCandidate("33d+b", 140)),
new OctiBotEngine.OpeningBookEntry(159636227795074885L, 8, new OctiBotEngine.OpeningBookCandidate("33+b", 400), new OctiBotEngine.OpeningBookCandidate("73+a", 400), new OctiBotEngine.OpeningBookCandidate("44h+a", 400)),
new OctiBotEngine.OpeningBookEntry(162395085978349200L, 8, new OctiBotEngine.OpeningBookCandidate("42+h", -500), new OctiBotEngine.OpeningBookCandidate("32+a", -500), new OctiBotEngine.OpeningBookCandidate("42+a", -640)),
new OctiBotEngine.OpeningBookEntry(163804610588112597L, 8, new OctiBotEngine.OpeningBookCandidate("33f+a", -260), new OctiBotEngine.OpeningBookCandidate("33f+c", -260), new OctiBotEngine.OpeningBookCandidate("33f+b", -380)),
new OctiBotEngine.OpeningBookEntry(164681776583611809L, 8, new OctiBotEngine.OpeningBookCandidate("32+a", -3059), new OctiBotEngine.OpeningBookCandidate("32+b", -3059), new OctiBotEngine.OpeningBookCandidate("42h+a", -3059)),
new OctiBotEngine.OpeningBookEntry(169352337344836678L, 8, new OctiBotEngine.OpeningBookCandidate("46+e", -3382), new OctiBotEngine.OpeningBookCandidate("56+f", -3382), new OctiBotEngine.OpeningBookCandidate("36d-45", -3564)),
new OctiBotEngine.OpeningBookEntry(170966032020964589L, 8, new OctiBotEngine.OpeningBookCandidate("53+b", 419), new OctiBotEngine.OpeningBookCandidate("53+a", 419), new OctiBotEngine.OpeningBookCandidate("73h+a", 419)),
new OctiBotEngine.OpeningBookEntry(172069833026905759L, 8, new OctiBotEngine.OpeningBookCandidate("37+e", -3100), new OctiBotEngine.OpeningBookCandidate("57+d", -3100), new OctiBotEngine.OpeningBookCandidate("77e+f", -3100)),
new OctiBotEngine.OpeningBookEntry(174301914937885007L, 8, new OctiBotEngine.OpeningBookCandidate("33b+a", -260), new OctiBotEngine.OpeningBookCandidate("33b+c", -260), new OctiBotEngine.OpeningBookCandidate("33b+d", -520)),
new OctiBotEngine.OpeningBookEntry(180242053561892321L, 8, new OctiBotEngine.OpeningBookCandidate("53+b", -1350), new OctiBotEngine.OpeningBookCandidate("73b+h", -1540), new OctiBotEngine.OpeningBookCandidate("53+h", -1660)),
new OctiBotEngine.OpeningBookEntry(181862159587247914L, 8, new OctiBotEngine.OpeningBookCandidate("53+h", 0), new OctiBotEngine.OpeningBookCandidate("33+b", 0), new OctiBotEngine.OpeningBookCandidate("53+a", -620)),
new OctiBotEngine.OpeningBookEntry(182060880593958513L, 8, new OctiBotEngine.OpeningBookCandidate("33a+b", 0), new OctiBotEngine.OpeningBookCandidate("73+h", -120), new OctiBotEngine.OpeningBookCandidate("53a+b", -163)),
new OctiBotEngine.OpeningBookEntry(184824903258081140L, 8, new OctiBotEngine.OpeningBookCandidate("42+a", -195), new OctiBotEngine.OpeningBookCandidate("32ab-43", -195), new OctiBotEngine.OpeningBookCandidate("52+h", -1127)),
new OctiBotEngine.OpeningBookEntry(186905119238172134L, 8, new OctiBotEngine.OpeningBookCandidate("73+h", 280), new OctiBotEngine.OpeningBookCandidate("73+a", 280), new OctiBotEngine.OpeningBookCandidate("53b+a", 280)),
new OctiBotEngine.OpeningBookEntry(194979270534033134L, 8, new OctiBotEngine.OpeningBookCandidate("73+h", -500), new OctiBotEngine.OpeningBookCandidate("53b+a", -630), new OctiBotEngine.OpeningBookCandidate("53b-64", -790)),
new OctiBotEngine.OpeningBookEntry(196117981367188675L, 8, new OctiBotEngine.OpeningBookCandidate("46+f", -3976), new OctiBotEngine.OpeningBookCandidate("46+e", -4010), new OctiBotEngine.OpeningBookCandidate("36d-45", -4010)),
new OctiBotEngine.OpeningBookEntry(202020276282730072L, 8, new OctiBotEngine.OpeningBookCandidate("33b+a", 140), new OctiBotEngine.OpeningBookCandidate("33b+c", 140), new OctiBotEngine.OpeningBookCandidate("33b+d", -120)),
new OctiBotEngine.OpeningBookEntry(211578061153647376L, 8, new OctiBotEngine.OpeningBookCandidate("53+b", 120), new OctiBotEngine.OpeningBookCandidate("73ah-64", 120), new OctiBotEngine.OpeningBookCandidate("53+a", 0)),
new OctiBotEngine.OpeningBookEntry(214671629129648877L, 8, new OctiBotEngine.OpeningBookCandidate("33b+a", 260), new OctiBotEngine.OpeningBookCandidate("33b+c", 260), new OctiBotEngine.OpeningBookCandidate("33b+d", 0)),
new OctiBotEngine.OpeningBookEntry(215321479022231154L, 8, new OctiBotEngine.OpeningBookCandidate("33a+b", 140), new OctiBotEngine.OpeningBookCandidate("33a+c", 140), new OctiBotEngine.OpeningBookCandidate("33a+d", 0)),
new OctiBotEngine.OpeningBookEntry(216399698105370241L, 8, new OctiBotEngine.OpeningBookCandidate("33c+b", 0), new OctiBotEngine.OpeningBookCandidate("33c+a", 0), new OctiBotEngine.OpeningBookCandidate("33c+d", -140)),
new OctiBotEngine.OpeningBookEntry(221805778355688038L, 8, new OctiBotEngine.OpeningBookCandidate("73+h", -210), new OctiBotEngine.OpeningBookCandidate("53b-64", -210), new OctiBotEngine.OpeningBookCandidate("53b+a", -210)),
new OctiBotEngine.OpeningBookEntry(222856655283870130L, 8, new OctiBotEngine.OpeningBookCandidate("73+h", -520), new OctiBotEngine.OpeningBookCandidate("53c+b", -520), new OctiBotEngine.OpeningBookCandidate("73+a", -520)),
new OctiBotEngine.OpeningBookEntry(226592363419713076L, 8, new OctiBotEngine.OpeningBookCandidate("33a+b", 0), new OctiBotEngine.OpeningBookCandidate("33a+c", 0), new OctiBotEngine.OpeningBookCandidate("33a+d", -140)),
new OctiBotEngine.OpeningBookEntry(236020109318305443L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", 0), new OctiBotEngine.OpeningBookCandidate("33+b", 0), new OctiBotEngine.OpeningBookCandidate("53ah-44", 0)),
new OctiBotEngine.OpeningBookEntry(240354888345154172L, 8, new OctiBotEngine.OpeningBookCandidate("77+f", -2632), new OctiBotEngine.OpeningBookCandidate("37+e", -2632), new OctiBotEngine.OpeningBookCandidate("57d+e", -2632)),
new OctiBotEngine.OpeningBookEntry(242347995146719198L, 8, new OctiBotEngine.OpeningBookCandidate("53+a", -1020), new OctiBotEngine.OpeningBookCandidate("53+b", -1020), new OctiBotEngine.OpeningBookCandidate("73b+h", -1020)),
new OctiBotEngine.OpeningBookEntry(246797500537956403L, 8, new OctiBotEngine.OpeningBookCandidate("33c+b", -260), new OctiBotEngine.OpeningBookCandidate("33c+a", -260), new OctiBotEngine.OpeningBookCandidate("33c+d", -400)),
new OctiBotEngine.OpeningBookEntry(249817567910708308L, 8, new OctiBotEngine.OpeningBookCandidate("37+d", -2632), new OctiBotEngine.OpeningBookCandidate("37+e", -2632), new OctiBotEngine.OpeningBookCandidate("57d+e", -2632)),
new OctiBotEngine.OpeningBookEntry(252633824766601622L, 8, new OctiBotEngine.OpeningBookCandidate("33b+a", 0), new OctiBotEngine.OpeningBookCandidate("33b+c", 0), new OctiBotEngine.OpeningBookCandidate("33b+d", -260)),
new OctiBotEngine.OpeningBookEntry(257274864755896038L, 8, new OctiBotEngine.OpeningBookCandidate("37+e!", -1832), new OctiBotEngine.OpeningBookCandidate("77+e!", -1865), new OctiBotEngine.OpeningBookCandidate("77+g", -2213)),
new OctiBotEngine.OpeningBookEntry(259465318865071885L, 8, new OctiBotEngine.OpeningBookCandidate("42a+h", -1199), new OctiBotEngine.OpeningBookCandidate("52+h", -1248), new OctiBotEngine.OpeningBookCandidate("32+b", -1248)),
new OctiBotEngine.OpeningBookEntry(262977433066250646L, 8, new OctiBotEngine.OpeningBookCandidate("33c+b", -400), new OctiBotEngine.OpeningBookCandidate("33c+a", -400), new OctiBotEngine.OpeningBookCandidate("33c+d", -540)),
new OctiBotEngine.OpeningBookEntry(263736830512431731L, 8, new OctiBotEngine.OpeningBookCandidate("33f+a", -260), new OctiBotEngine.OpeningBookCandidate("33f+c", -260), new OctiBotEngine.OpeningBookCandidate("33f+b", -380)),
new OctiBotEngine.OpeningBookEntry(271614711470484673L, 8, new OctiBotEngine.OpeningBookCandidate("33f+a", -520), new OctiBotEngine.OpeningBookCandidate("33f+c", -520), new OctiBotEngine.OpeningBookCandidate("33f+b", -640)),
new OctiBotEngine.OpeningBookEntry(271802128154596798L, 8, new OctiBotEngine.OpeningBookCandidate("73+h", -155), new OctiBotEngine.OpeningBookCandidate("73+a", -155), new OctiBotEngine.OpeningBookCandidate("33a+b", -155)),
new OctiBotEngine.OpeningBookEntry(273114226301456164L, 8, new OctiBotEngine.OpeningBookCandidate("33c+b", 140), new OctiBotEngine.OpeningBookCandidate("33c+a", 140), new OctiBotEngine.OpeningBookCandidate("33c+d", 0)),
new OctiBotEngine.OpeningBookEntry(276438136087713112L, 8, new OctiBotEngine.OpeningBookCandidate("33+a", -275), new OctiBotEngine.OpeningBookCandidate("33+b", -275), new OctiBotEngine.OpeningBookCandidate("53h+a", -283)),
new OctiBotEngine.OpeningBookEntry(277662578320720946L, 8, new OctiBotEngine.OpeningBookCandidate("22a+b", -1755), new OctiBotEngine.OpeningBookCandidate("32+b", -2141), new OctiBotEngine.OpeningBookCandidate("32+h", -2867)),
new OctiBotEngine.OpeningBookEntry(280546008842635774L, 8, new OctiBotEngine.OpeningBookCandidate("37+d", -3090), new OctiBotEngine.OpeningBookCandidate("57+e", -3090), new OctiBotEngine.OpeningBookCandidate("57+d", -3170)),
new OctiBotEngine.OpeningBookEntry(280554373605666821L, 8, new OctiBotEngine.OpeningBookCandidate("42+h", -1020), new OctiBotEngine.OpeningBookCandidate("42+b", -1660), new OctiBotEngine.OpeningBookCandidate("52+h", -1678)),
new OctiBotEngine.OpeningBookEntry(292208451366798005L, 8, new OctiBotEngine.OpeningBookCandidate("33d+a", 0), new OctiBotEngine.OpeningBookCandidate("33d+c", 0), new OctiBotEngine.OpeningBookCandidate("33d+b", -120)),
new OctiBotEngine.OpeningBookEntry(293448068675130153L, 8, new OctiBotEngine.OpeningBookCandidate("42+h", 0), new OctiBotEngine.OpeningBookCandidate("32a+b", -2475), new OctiBotEngine.OpeningBookCandidate("42+a", -2475)),
new OctiBotEngine.OpeningBookEntry(296658071387060593L, 8, new OctiBotEngine.OpeningBookCandidate("33c+b", -140), new OctiBotEngine.OpeningBookCandidate("33c+a", -140), new OctiBotEngine.OpeningBookCandidate("33c+d", -280)),
new OctiBotEngine.OpeningBookEntry(302174902973758535L, 8, new OctiBotEngine.OpeningBookCandidate("32b+a", -407), new OctiBotEngine.OpeningBookCandidate("42h+a", -407), new OctiBotEngine.OpeningBookCandidate("22+a", -919)),
new OctiBotEngine.OpeningBookEntry(303092691324804980L, 8, new OctiBotEngine.OpeningBookCandidate("33+b", 0), new OctiBotEngine.OpeningBookCandidate("73a+h", -120), new OctiBotEngine.OpeningBookCandidate("53a+b", -155)),
new OctiBotEngine.OpeningBookEntry(304109751937320822L, 8, new OctiBotEngine.OpeningBookCandidate("42+h", -1319), new OctiBotEngine.OpeningBookCandidate("32b+a", -1319), new OctiBotEngine.OpeningBookCandidate("42+b", -2348)),
new OctiBotEngine.OpeningBookEntry(305410870172559087L, 8, new OctiBotEngine.OpeningBookCandidate("33+b", -440), new OctiBotEngine.OpeningBookCandidate("53h+a", -440), new OctiBotEngine.OpeningBookCandidate("33+h", -1020)),
new OctiBotEngine.OpeningBookEntry(308843490176528782L, 8, new OctiBotEngine.OpeningBookCandidate("42+a", -2039), new OctiBotEngine.OpeningBookCandidate("22a+b", -2039), new OctiBotEngine.OpeningBookCandidate("32b+a", -2039)),
new OctiBotEngine.OpeningBookEntry(310207519885045709L, 8, new OctiBotEngine.OpeningBookCandidate("53b+a", 0), new OctiBotEngine.OpeningBookCandidate("33+a", 0), new OctiBotEngine.OpeningBookCandidate("53b-64", 0)),
new OctiBotEngine.OpeningBookEntry(312126110885652247L, 8, new OctiBotEngine.OpeningBookCandidate("57+e", -2213), new OctiBotEngine.OpeningBookCandidate("37+e", -2213), new OctiBotEngine.OpeningBookCandidate("57+d", -2213)),
new OctiBotEngine.OpeningBookEntry(320862765555482976L, 8, new OctiBotEngine.OpeningBookCandidate("77+e", -2632), new OctiBotEngine.OpeningBookCandidate("37+d", -2632), new OctiBotEngine.OpeningBookCandidate("57f+e", -2632)),
new OctiBotEngine.OpeningBookEntry(325207818949401336L, 8, new OctiBotEngine.OpeningBookCandidate("53+h", -120), new OctiBotEngine.OpeningBookCandidate("53+a", -120), new OctiBotEngine.OpeningBookCandidate("73h+a", -120)),
new OctiBotEngine.OpeningBookEntry(334486000200563855L, 8, new OctiBotEngine.OpeningBookCandidate("53+h", -539), new OctiBotEngine.OpeningBookCandidate("33+b", -539), new OctiBotEngine.OpeningBookCandidate("33+a", -539)),
new OctiBotEngine.OpeningBookEntry(340000485714115689L, 8, new OctiBotEngine.OpeningBookCandidate("53+b", -155), new OctiBotEngine.OpeningBookCandidate("73a+h", -155), new OctiBotEngine.OpeningBookCandidate("53+h", -155)),
new OctiBotEngine.OpeningBookEntry(340152913654854890L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1577), new OctiBotEngine.OpeningBookCandidate("73+g", -1577), new OctiBotEngine.OpeningBookCandidate("73+h", -1577)),
new OctiBotEngine.OpeningBookEntry(342916679717754704L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1577), new OctiBotEngine.OpeningBookCandidate("73+g", -1577), new OctiBotEngine.OpeningBookCandidate("73+h", -1577)),
new OctiBotEngine.OpeningBookEntry(344735841756478704L, 8, new OctiBotEngine.OpeningBookCandidate("37+e", -1949), new OctiBotEngine.OpeningBookCandidate("77+e", -1949), new OctiBotEngine.OpeningBookCandidate("37+d", -1949)),
new OctiBotEngine.OpeningBookEntry(351322935569228152L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1717), new OctiBotEngine.OpeningBookCandidate("73+g", -1717), new OctiBotEngine.OpeningBookCandidate("73+h", -1717)),
new OctiBotEngine.OpeningBookEntry(351425669847796790L, 8, new OctiBotEngine.OpeningBookCandidate("33+b", -81), new OctiBotEngine.OpeningBookCandidate("73+a", -81), new OctiBotEngine.OpeningBookCandidate("53h+a", -81)),
new OctiBotEngine.OpeningBookEntry(354404529955942956L, 8, new OctiBotEngine.OpeningBookCandidate("42+h", -3054), new OctiBotEngine.OpeningBookCandidate("42+b", -3054), new OctiBotEngine.OpeningBookCandidate("32+a", -3203)),
new OctiBotEngine.OpeningBookEntry(359235623775550614L, 8, new OctiBotEngine.OpeningBookCandidate("33f+a", 260), new OctiBotEngine.OpeningBookCandidate("33f+c", 260), new OctiBotEngine.OpeningBookCandidate("33f+b", 140)),
new OctiBotEngine.OpeningBookEntry(361622003753530777L, 8, new OctiBotEngine.OpeningBookCandidate("53b-64", 0), new OctiBotEngine.OpeningBookCandidate("33+a", 0), new OctiBotEngine.OpeningBookCandidate("53b+a", 0)),
new OctiBotEngine.OpeningBookEntry(365106727630901064L, 8, new OctiBotEngine.OpeningBookCandidate("77+f", -4020), new OctiBotEngine.OpeningBookCandidate("57+d", -4020), new OctiBotEngine.OpeningBookCandidate("57+f", -4020)),
new OctiBotEngine.OpeningBookEntry(370396308396271216L, 8, new OctiBotEngine.OpeningBookCandidate("53+a", -283), new OctiBotEngine.OpeningBookCandidate("53+b", -283), new OctiBotEngine.OpeningBookCandidate("73h+a", -364)),
new OctiBotEngine.OpeningBookEntry(372133730161497321L, 8, new OctiBotEngine.OpeningBookCandidate("33+a", 0), new OctiBotEngine.OpeningBookCandidate("53+a", 0), new OctiBotEngine.OpeningBookCandidate("73+a", 0)),
new OctiBotEngine.OpeningBookEntry(386662344544630659L, 8, new OctiBotEngine.OpeningBookCandidate("33h+a", -140), new OctiBotEngine.OpeningBookCandidate("33h+c", -140), new OctiBotEngine.OpeningBookCandidate("33h+b", -260)),
new OctiBotEngine.OpeningBookEntry(388337245250705025L, 8, new OctiBotEngine.OpeningBookCandidate("32+a", -228), new OctiBotEngine.OpeningBookCandidate("42+h", -740), new OctiBotEngine.OpeningBookCandidate("42+a", -1248)),
new OctiBotEngine.OpeningBookEntry(395949129395385467L, 8, new OctiBotEngine.OpeningBookCandidate("73+h", -268), new OctiBotEngine.OpeningBookCandidate("53+a", -299), new OctiBotEngine.OpeningBookCandidate("53+b", -299)),
new OctiBotEngine.OpeningBookEntry(397108298075069956L, 8, new OctiBotEngine.OpeningBookCandidate("32+a", -179), new OctiBotEngine.OpeningBookCandidate("22+b", -179), new OctiBotEngine.OpeningBookCandidate("42ah-33", -195)),
new OctiBotEngine.OpeningBookEntry(410598631495201898L, 8, new OctiBotEngine.OpeningBookCandidate("53a+b", 419), new OctiBotEngine.OpeningBookCandidate("73+a", 419), new OctiBotEngine.OpeningBookCandidate("33b+a", 419)),
new OctiBotEngine.OpeningBookEntry(419686377474459766L, 8, new OctiBotEngine.OpeningBookCandidate("37+d", -2072), new OctiBotEngine.OpeningBookCandidate("77e+f", -2072), new OctiBotEngine.OpeningBookCandidate("57+d", -2333)),
new OctiBotEngine.OpeningBookEntry(422102281576630568L, 8, new OctiBotEngine.OpeningBookCandidate("22+b", 740), new OctiBotEngine.OpeningBookCandidate("42h+g", 340), new OctiBotEngine.OpeningBookCandidate("42h-33", 0)),
new OctiBotEngine.OpeningBookEntry(423811805957493968L, 8, new OctiBotEngine.OpeningBookCandidate("33+b", 30), new OctiBotEngine.OpeningBookCandidate("53h+a", 30), new OctiBotEngine.OpeningBookCandidate("53h-44", 30)),
new OctiBotEngine.OpeningBookEntry(425543945913812996L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1717), new OctiBotEngine.OpeningBookCandidate("73+g", -1717), new OctiBotEngine.OpeningBookCandidate("73+h", -1717)),
new OctiBotEngine.OpeningBookEntry(429060842829524733L, 8, new OctiBotEngine.OpeningBookCandidate("33+b", -620), new OctiBotEngine.OpeningBookCandidate("53h-44", -620), new OctiBotEngine.OpeningBookCandidate("73+a", -620)),
new OctiBotEngine.OpeningBookEntry(431659688562595686L, 8, new OctiBotEngine.OpeningBookCandidate("73+h", 0), new OctiBotEngine.OpeningBookCandidate("33+b", -120), new OctiBotEngine.OpeningBookCandidate("33+a", -299)),
new OctiBotEngine.OpeningBookEntry(432893739527996669L, 8, new OctiBotEngine.OpeningBookCandidate("33f+a", 140), new OctiBotEngine.OpeningBookCandidate("33f+c", 140), new OctiBotEngine.OpeningBookCandidate("33f+b", 20)),
new OctiBotEngine.OpeningBookEntry(433903853170281065L, 8, new OctiBotEngine.OpeningBookCandidate("33h+a", -400), new OctiBotEngine.OpeningBookCandidate("33h+c", -400), new OctiBotEngine.OpeningBookCandidate("33h+b", -520)),
new OctiBotEngine.OpeningBookEntry(433981027582716629L, 8, new OctiBotEngine.OpeningBookCandidate("46+f", -3502), new OctiBotEngine.OpeningBookCandidate("26+d", -3502), new OctiBotEngine.OpeningBookCandidate("36e+d", -3976)),
new OctiBotEngine.OpeningBookEntry(445490394371364542L, 8, new OctiBotEngine.OpeningBookCandidate("33+b", 120), new OctiBotEngine.OpeningBookCandidate("73+a", 120), new OctiBotEngine.OpeningBookCandidate("53ah-44", 120)),
new OctiBotEngine.OpeningBookEntry(446518185299508293L, 8, new OctiBotEngine.OpeningBookCandidate("42+a", -298), new OctiBotEngine.OpeningBookCandidate("32a+b", -299), new OctiBotEngine.OpeningBookCandidate("52+h", -441)),
new OctiBotEngine.OpeningBookEntry(460330916739626268L, 8, new OctiBotEngine.OpeningBookCandidate("33+b", -90), new OctiBotEngine.OpeningBookCandidate("73+a", -90), new OctiBotEngine.OpeningBookCandidate("44h+a", -90)),
new OctiBotEngine.OpeningBookEntry(462052330229277915L, 8, new OctiBotEngine.OpeningBookCandidate("33h+a", 140), new OctiBotEngine.OpeningBookCandidate("33h+c", 140), new OctiBotEngine.OpeningBookCandidate("33h+b", 20)),
new OctiBotEngine.OpeningBookEntry(467304538858828411L, 8, new OctiBotEngine.OpeningBookCandidate("53b+a", 120), new OctiBotEngine.OpeningBookCandidate("73+a", 120), new OctiBotEngine.OpeningBookCandidate("73+h", 0)),
new OctiBotEngine.OpeningBookEntry(471158891510727810L, 8, new OctiBotEngine.OpeningBookCandidate("77+e", -2213), new OctiBotEngine.OpeningBookCandidate("57+e", -2213), new OctiBotEngine.OpeningBookCandidate("57+f", -2213)),
new OctiBotEngine.OpeningBookEntry(474994497546935128L, 8, new OctiBotEngine.OpeningBookCandidate("32b+a", -1319), new OctiBotEngine.OpeningBookCandidate("42h-33", -1319), new OctiBotEngine.OpeningBookCandidate("22+b", -1319)),
new OctiBotEngine.OpeningBookEntry(476699636882703259L, 8, new OctiBotEngine.OpeningBookCandidate("42+a", 507), new OctiBotEngine.OpeningBookCandidate("32a+b", 507), new OctiBotEngine.OpeningBookCandidate("52+h", 507)),
new OctiBotEngine.OpeningBookEntry(479194739930371032L, 8, new OctiBotEngine.OpeningBookCandidate("33f+a", -540), new OctiBotEngine.OpeningBookCandidate("33f+c", -540), new OctiBotEngine.OpeningBookCandidate("33f+b", -660)),
new OctiBotEngine.OpeningBookEntry(480134398281089039L, 8, new OctiBotEngine.OpeningBookCandidate("33c+b", 400), new OctiBotEngine.OpeningBookCandidate("33c+a", 400), new OctiBotEngine.OpeningBookCandidate("33c+d", 260)),
new OctiBotEngine.OpeningBookEntry(480629782047666858L, 8, new OctiBotEngine.OpeningBookCandidate("77+e", -2651), new OctiBotEngine.OpeningBookCandidate("57+f", -2651), new OctiBotEngine.OpeningBookCandidate("77+f", -2771)),
new OctiBotEngine.OpeningBookEntry(481202048889992611L, 8, new OctiBotEngine.OpeningBookCandidate("53h-44", -320), new OctiBotEngine.OpeningBookCandidate("73+h", -430), new OctiBotEngine.OpeningBookCandidate("33a+b", -430)),
new OctiBotEngine.OpeningBookEntry(484999247073233913L, 8, new OctiBotEngine.OpeningBookCandidate("33d+a", -540), new OctiBotEngine.OpeningBookCandidate("33d+c", -540), new OctiBotEngine.OpeningBookCandidate("33d+b", -660)),
new OctiBotEngine.OpeningBookEntry(485628712285249680L, 8, new OctiBotEngine.OpeningBookCandidate("33b+a", 400), new OctiBotEngine.OpeningBookCandidate("33b+c", 400), new OctiBotEngine.OpeningBookCandidate("33b+d", 140)),
new OctiBotEngine.OpeningBookEntry(487656046550537835L, 8, new OctiBotEngine.OpeningBookCandidate("33d+a", 0), new OctiBotEngine.OpeningBookCandidate("33d+c", 0), new OctiBotEngine.OpeningBookCandidate("33d+b", -120)),
new OctiBotEngine.OpeningBookEntry(492217938805880314L, 8, new OctiBotEngine.OpeningBookCandidate("33c+b", 400), new OctiBotEngine.OpeningBookCandidate("33c+a", 400), new OctiBotEngine.OpeningBookCandidate("33c+d", 260)),
new OctiBotEngine.OpeningBookEntry(496923527527830821L, 8, new OctiBotEngine.OpeningBookCandidate("33b-44", 270), new OctiBotEngine.OpeningBookCandidate("33", 180), new OctiBotEngine.OpeningBookCandidate("53h-44", -110)),
new OctiBotEngine.OpeningBookEntry(497481620173603227L, 8, new OctiBotEngine.OpeningBookCandidate("42+h", 500), new OctiBotEngine.OpeningBookCandidate("42+g", 500), new OctiBotEngine.OpeningBookCandidate("22b+c", 500)),
new OctiBotEngine.OpeningBookEntry(501098230643962931L, 8, new OctiBotEngine.OpeningBookCandidate("32+b", -641), new OctiBotEngine.OpeningBookCandidate("42+a", -641), new OctiBotEngine.OpeningBookCandidate("42+h", -854)),
new OctiBotEngine.OpeningBookEntry(501292994349565373L, 8, new OctiBotEngine.OpeningBookCandidate("42+h", -1248), new OctiBotEngine.OpeningBookCandidate("42+b", -2348), new OctiBotEngine.OpeningBookCandidate("32+b", -3740)),
new OctiBotEngine.OpeningBookEntry(505472316349965326L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1177), new OctiBotEngine.OpeningBookCandidate("73+g", -1177), new OctiBotEngine.OpeningBookCandidate("73+h", -1177)),
new OctiBotEngine.OpeningBookEntry(510450455308264466L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -139), new OctiBotEngine.OpeningBookCandidate("33h+a", -139), new OctiBotEngine.OpeningBookCandidate("73+b", -139)),
new OctiBotEngine.OpeningBookEntry(512704077745116717L, 8, new OctiBotEngine.OpeningBookCandidate("33d+a", -140), new OctiBotEngine.OpeningBookCandidate("33d+c", -140), new OctiBotEngine.OpeningBookCandidate("33d+b", -260)),
new OctiBotEngine.OpeningBookEntry(516161149900926792L, 8, new OctiBotEngine.OpeningBookCandidate("33+b", 0), new OctiBotEngine.OpeningBookCandidate("73+a", 0), new OctiBotEngine.OpeningBookCandidate("44h+a", 0)),
new OctiBotEngine.OpeningBookEntry(517930403568066177L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", 0), new OctiBotEngine.OpeningBookCandidate("53a+h", 0), new OctiBotEngine.OpeningBookCandidate("33b+a", 0)),
new OctiBotEngine.OpeningBookEntry(519977319362340080L, 8, new OctiBotEngine.OpeningBookCandidate("53+b", 0), new OctiBotEngine.OpeningBookCandidate("53+a", 0), new OctiBotEngine.OpeningBookCandidate("73h+a", 0)),
new OctiBotEngine.OpeningBookEntry(520669703330309914L, 8, new OctiBotEngine.OpeningBookCandidate("53h+a", 30), new OctiBotEngine.OpeningBookCandidate("73+a", 30), new OctiBotEngine.OpeningBookCandidate("53h-44", 30)),
new OctiBotEngine.OpeningBookEntry(525973477899680366L, 8, new OctiBotEngine.OpeningBookCandidate("77+e", 0), new OctiBotEngine.OpeningBookCandidate("77+g", 0), new OctiBotEngine.OpeningBookCandidate("77+f", 0)),
new OctiBotEngine.OpeningBookEntry(528592888927271164L, 8, new OctiBotEngine.OpeningBookCandidate("33a+b", 540), new OctiBotEngine.OpeningBookCandidate("33a+c", 540), new OctiBotEngine.OpeningBookCandidate("33a+d", 400)),
new OctiBotEngine.OpeningBookEntry(533605777390051409L, 8, new OctiBotEngine.OpeningBookCandidate("33a+b", 140), new OctiBotEngine.OpeningBookCandidate("33a+c", 140), new OctiBotEngine.OpeningBookCandidate("33a+d", 0)),
new OctiBotEngine.OpeningBookEntry(537773043519635738L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", 400), new OctiBotEngine.OpeningBookCandidate("33+b", 400), new OctiBotEngine.OpeningBookCandidate("33+a", 400)),
new OctiBotEngine.OpeningBookEntry(542574966223837965L, 8, new OctiBotEngine.OpeningBookCandidate("53+a", -120), new OctiBotEngine.OpeningBookCandidate("33+b", -120), new OctiBotEngine.OpeningBookCandidate("33+a", -155)),
new OctiBotEngine.OpeningBookEntry(550535212344727485L, 8, new OctiBotEngine.OpeningBookCandidate("33h+a", -280), new OctiBotEngine.OpeningBookCandidate("33h+c", -280), new OctiBotEngine.OpeningBookCandidate("33h+b", -400)),
new OctiBotEngine.OpeningBookEntry(552347381703605987L, 8, new OctiBotEngine.OpeningBookCandidate("73+h", 190), new OctiBotEngine.OpeningBookCandidate("53b+a", 190), new OctiBotEngine.OpeningBookCandidate("53b-64", -120)),
new OctiBotEngine.OpeningBookEntry(554839288811961756L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", 0), new OctiBotEngine.OpeningBookCandidate("53+h", 0), new OctiBotEngine.OpeningBookCandidate("53+a", 0)),
new OctiBotEngine.OpeningBookEntry(564028258163802566L, 8, new OctiBotEngine.OpeningBookCandidate("53h+a", -977), new OctiBotEngine.OpeningBookCandidate("73+h", -977), new OctiBotEngine.OpeningBookCandidate("53h+b", -977)),
new OctiBotEngine.OpeningBookEntry(564374992499822713L, 8, new OctiBotEngine.OpeningBookCandidate("36+d", -3622), new OctiBotEngine.OpeningBookCandidate("56+f", -3622), new OctiBotEngine.OpeningBookCandidate("46e+f", -3943)),
new OctiBotEngine.OpeningBookEntry(568607909667654975L, 8, new OctiBotEngine.OpeningBookCandidate("77+f", -4020), new OctiBotEngine.OpeningBookCandidate("37+d", -4020), new OctiBotEngine.OpeningBookCandidate("57f+d", -4020)),
new OctiBotEngine.OpeningBookEntry(568857917232781694L, 8, new OctiBotEngine.OpeningBookCandidate("42+a", -240), new OctiBotEngine.OpeningBookCandidate("32bc-43", -240), new OctiBotEngine.OpeningBookCandidate("52+h", -240)),
new OctiBotEngine.OpeningBookEntry(573402995836627295L, 8, new OctiBotEngine.OpeningBookCandidate("32+a", 0), new OctiBotEngine.OpeningBookCandidate("22+b", 0), new OctiBotEngine.OpeningBookCandidate("32+h", -620)),
new OctiBotEngine.OpeningBookEntry(573553825472406023L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", 400), new OctiBotEngine.OpeningBookCandidate("33a+b", 400), new OctiBotEngine.OpeningBookCandidate("53h+a", 400)),
new OctiBotEngine.OpeningBookEntry(576703381686055532L, 8, new OctiBotEngine.OpeningBookCandidate("37+d", -4020), new OctiBotEngine.OpeningBookCandidate("77+e", -4020), new OctiBotEngine.OpeningBookCandidate("77+f", -4020)),
new OctiBotEngine.OpeningBookEntry(582511648511871165L, 8, new OctiBotEngine.OpeningBookCandidate("33+a", 0), new OctiBotEngine.OpeningBookCandidate("53b+a", 0), new OctiBotEngine.OpeningBookCandidate("53b-64", 0)),
new OctiBotEngine.OpeningBookEntry(595119220521777182L, 8, new OctiBotEngine.OpeningBookCandidate("37+e", -2980), new OctiBotEngine.OpeningBookCandidate("57+d", -2980), new OctiBotEngine.OpeningBookCandidate("57+e", -2980)),
new OctiBotEngine.OpeningBookEntry(598481525558859235L, 8, new OctiBotEngine.OpeningBookCandidate("53+b", -163), new OctiBotEngine.OpeningBookCandidate("53+a", -163), new OctiBotEngine.OpeningBookCandidate("53+h", -283)),
new OctiBotEngine.OpeningBookEntry(601403077211643014L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1437), new OctiBotEngine.OpeningBookCandidate("73+g", -1437), new OctiBotEngine.OpeningBookCandidate("73+h", -1437)),
new OctiBotEngine.OpeningBookEntry(615228571612759050L, 8, new OctiBotEngine.OpeningBookCandidate("33a+b", -140), new OctiBotEngine.OpeningBookCandidate("33a+c", -140), new OctiBotEngine.OpeningBookCandidate("33a+d", -280)),
new OctiBotEngine.OpeningBookEntry(619462546227331259L, 8, new OctiBotEngine.OpeningBookCandidate("33d+a", -140), new OctiBotEngine.OpeningBookCandidate("33d+c", -140), new OctiBotEngine.OpeningBookCandidate("33d+b", -260)),
new OctiBotEngine.OpeningBookEntry(629453647107350318L, 8, new OctiBotEngine.OpeningBookCandidate("33d+a", 260), new OctiBotEngine.OpeningBookCandidate("33d+c", 260), new OctiBotEngine.OpeningBookCandidate("33d+b", 140)),
new OctiBotEngine.OpeningBookEntry(630900144273398531L, 8, new OctiBotEngine.OpeningBookCandidate("57+d", -3060), new OctiBotEngine.OpeningBookCandidate("37+e", -3060), new OctiBotEngine.OpeningBookCandidate("57+e", -3100)),
new OctiBotEngine.OpeningBookEntry(632753617194979475L, 8, new OctiBotEngine.OpeningBookCandidate("37+e", -2213), new OctiBotEngine.OpeningBookCandidate("77+f", -2213), new OctiBotEngine.OpeningBookCandidate("57e+d", -2213)),
new OctiBotEngine.OpeningBookEntry(635426589633770932L, 8, new OctiBotEngine.OpeningBookCandidate("37+e", -2752), new OctiBotEngine.OpeningBookCandidate("77+f", -2752), new OctiBotEngine.OpeningBookCandidate("37+d", -2872)),
new OctiBotEngine.OpeningBookEntry(643623348509768502L, 8, new OctiBotEngine.OpeningBookCandidate("42+a", -461), new OctiBotEngine.OpeningBookCandidate("52+h", -461), new OctiBotEngine.OpeningBookCandidate("32b-43", -620)),
new OctiBotEngine.OpeningBookEntry(644134174622804468L, 8, new OctiBotEngine.OpeningBookCandidate("33+b", 0), new OctiBotEngine.OpeningBookCandidate("53h-44", 0), new OctiBotEngine.OpeningBookCandidate("53h+a", 0)),
new OctiBotEngine.OpeningBookEntry(648537470542132349L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1177), new OctiBotEngine.OpeningBookCandidate("73+g", -1177), new OctiBotEngine.OpeningBookCandidate("73+h", -1177)),
new OctiBotEngine.OpeningBookEntry(650557229982949480L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1577), new OctiBotEngine.OpeningBookCandidate("73+g", -1577), new OctiBotEngine.OpeningBookCandidate("73+h", -1577)),
new OctiBotEngine.OpeningBookEntry(655172828062848847L, 8, new OctiBotEngine.OpeningBookCandidate("33+a", 400), new OctiBotEngine.OpeningBookCandidate("73a+h", 400), new OctiBotEngine.OpeningBookCandidate("53b+a", 400)),
new OctiBotEngine.OpeningBookEntry(656529216446278035L, 8, new OctiBotEngine.OpeningBookCandidate("33b+a", 800), new OctiBotEngine.OpeningBookCandidate("33b+c", 800), new OctiBotEngine.OpeningBookCandidate("33b+d", 540)),
new OctiBotEngine.OpeningBookEntry(662065427204860198L, 8, new OctiBotEngine.OpeningBookCandidate("53+h", -530), new OctiBotEngine.OpeningBookCandidate("33a+b", -530), new OctiBotEngine.OpeningBookCandidate("53+a", -700)),
new OctiBotEngine.OpeningBookEntry(668375339611829346L, 8, new OctiBotEngine.OpeningBookCandidate("37+d", -3180), new OctiBotEngine.OpeningBookCandidate("57+d", -3200), new OctiBotEngine.OpeningBookCandidate("77e+f", -3200)),
new OctiBotEngine.OpeningBookEntry(673642975775220807L, 8, new OctiBotEngine.OpeningBookCandidate("33+a", 0), new OctiBotEngine.OpeningBookCandidate("53a+b", 0), new OctiBotEngine.OpeningBookCandidate("73h+a", 0)),
new OctiBotEngine.OpeningBookEntry(675830161313553510L, 8, new OctiBotEngine.OpeningBookCandidate("33b+a", 0), new OctiBotEngine.OpeningBookCandidate("33b+c", 0), new OctiBotEngine.OpeningBookCandidate("33b+d", -260)),
new OctiBotEngine.OpeningBookEntry(676152328347712580L, 8, new OctiBotEngine.OpeningBookCandidate("77+f", -2752), new OctiBotEngine.OpeningBookCandidate("57+d", -2752), new OctiBotEngine.OpeningBookCandidate("77+e", -2752)),
new OctiBotEngine.OpeningBookEntry(682438419349471488L, 8, new OctiBotEngine.OpeningBookCandidate("53+b", -120), new OctiBotEngine.OpeningBookCandidate("53+a", -120), new OctiBotEngine.OpeningBookCandidate("73h+a", -560)),
new OctiBotEngine.OpeningBookEntry(698903939273280059L, 8, new OctiBotEngine.OpeningBookCandidate("33+b", 0), new OctiBotEngine.OpeningBookCandidate("53a+h", 0), new OctiBotEngine.OpeningBookCandidate("73a+h", -700)),
new OctiBotEngine.OpeningBookEntry(699189067884398036L, 8, new OctiBotEngine.OpeningBookCandidate("33+b", 43), new OctiBotEngine.OpeningBookCandidate("53b+a", 43), new OctiBotEngine.OpeningBookCandidate("53b+h", 0)),
new OctiBotEngine.OpeningBookEntry(700621689091587290L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1577), new OctiBotEngine.OpeningBookCandidate("73+g", -1577), new OctiBotEngine.OpeningBookCandidate("73+h", -1577)),
new OctiBotEngine.OpeningBookEntry(704156130085705599L, 8, new OctiBotEngine.OpeningBookCandidate("37+d", -3100), new OctiBotEngine.OpeningBookCandidate("57+f", -3170), new OctiBotEngine.OpeningBookCandidate("37+e", -3170)),
new OctiBotEngine.OpeningBookEntry(704673731814882161L, 8, new OctiBotEngine.OpeningBookCandidate("33b+a", -400), new OctiBotEngine.OpeningBookCandidate("33b+c", -400), new OctiBotEngine.OpeningBookCandidate("33b+d", -660)),
new OctiBotEngine.OpeningBookEntry(709988906704652122L, 8, new OctiBotEngine.OpeningBookCandidate("53+b", 120), new OctiBotEngine.OpeningBookCandidate("73h+a", 120), new OctiBotEngine.OpeningBookCandidate("53+h", 0)),
new OctiBotEngine.OpeningBookEntry(711639881049338737L, 8, new OctiBotEngine.OpeningBookCandidate("33c+b", 0), new OctiBotEngine.OpeningBookCandidate("33c+a", 0), new OctiBotEngine.OpeningBookCandidate("33c+d", -140)),
new OctiBotEngine.OpeningBookEntry(728118494329090903L, 8, new OctiBotEngine.OpeningBookCandidate("26+d", -3603), new OctiBotEngine.OpeningBookCandidate("36+e", -3603), new OctiBotEngine.OpeningBookCandidate("46f-35", -3603)),
new OctiBotEngine.OpeningBookEntry(731437552304150996L, 8, new OctiBotEngine.OpeningBookCandidate("53+b", 0), new OctiBotEngine.OpeningBookCandidate("53+a", 0), new OctiBotEngine.OpeningBookCandidate("73h+a", -550)),
new OctiBotEngine.OpeningBookEntry(735462472550377683L, 8, new OctiBotEngine.OpeningBookCandidate("53+h", -630), new OctiBotEngine.OpeningBookCandidate("73+h", -700), new OctiBotEngine.OpeningBookCandidate("53+a", -700)),
new OctiBotEngine.OpeningBookEntry(737900262661619060L, 8, new OctiBotEngine.OpeningBookCandidate("33a+b", 400), new OctiBotEngine.OpeningBookCandidate("33a+c", 400), new OctiBotEngine.OpeningBookCandidate("33a+d", 260)),
new OctiBotEngine.OpeningBookEntry(739140869099644741L, 8, new OctiBotEngine.OpeningBookCandidate("33d+a", -140), new OctiBotEngine.OpeningBookCandidate("33d+c", -140), new OctiBotEngine.OpeningBookCandidate("33d+b", -260)),
new OctiBotEngine.OpeningBookEntry(741003239676664873L, 8, new OctiBotEngine.OpeningBookCandidate("42+a", -740), new OctiBotEngine.OpeningBookCandidate("52+h", -740), new OctiBotEngine.OpeningBookCandidate("42+h", -740)),
new OctiBotEngine.OpeningBookEntry(743759523735296800L, 8, new OctiBotEngine.OpeningBookCandidate("57+f", -2752), new OctiBotEngine.OpeningBookCandidate("37+d", -2752), new OctiBotEngine.OpeningBookCandidate("37+e", -2752)),
new OctiBotEngine.OpeningBookEntry(747127608072969661L, 8, new OctiBotEngine.OpeningBookCandidate("33h+a", -140), new OctiBotEngine.OpeningBookCandidate("33h+c", -140), new OctiBotEngine.OpeningBookCandidate("33h+b", -260)),
new OctiBotEngine.OpeningBookEntry(762113044836016677L, 8, new OctiBotEngine.OpeningBookCandidate("33+b", -100), new OctiBotEngine.OpeningBookCandidate("53h+a", -440), new OctiBotEngine.OpeningBookCandidate("33+a", -440)),
new OctiBotEngine.OpeningBookEntry(770490401035108446L, 8, new OctiBotEngine.OpeningBookCandidate("53+a", -163), new OctiBotEngine.OpeningBookCandidate("53+h", -163), new OctiBotEngine.OpeningBookCandidate("73b+a", -438)),
new OctiBotEngine.OpeningBookEntry(772299893764213710L, 8, new OctiBotEngine.OpeningBookCandidate("53a+h", -90), new OctiBotEngine.OpeningBookCandidate("73+a", -90), new OctiBotEngine.OpeningBookCandidate("73+h", -210)),
new OctiBotEngine.OpeningBookEntry(775207097745849570L, 8, new OctiBotEngine.OpeningBookCandidate("73+h", -539), new OctiBotEngine.OpeningBookCandidate("73+a", -539), new OctiBotEngine.OpeningBookCandidate("33h+a", -539)),
new OctiBotEngine.OpeningBookEntry(779541413855754301L, 8, new OctiBotEngine.OpeningBookCandidate("57+f", -2752), new OctiBotEngine.OpeningBookCandidate("37+d", -2752), new OctiBotEngine.OpeningBookCandidate("57+e", -2752)),
new OctiBotEngine.OpeningBookEntry(781577301691253158L, 8, new OctiBotEngine.OpeningBookCandidate("77+f", -3090), new OctiBotEngine.OpeningBookCandidate("57+e", -3090), new OctiBotEngine.OpeningBookCandidate("77+e", -3220)),
new OctiBotEngine.OpeningBookEntry(781864453616281102L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1437), new OctiBotEngine.OpeningBookCandidate("73+g", -1437), new OctiBotEngine.OpeningBookCandidate("73+h", -1437)),
new OctiBotEngine.OpeningBookEntry(785447949343731606L, 8, new OctiBotEngine.OpeningBookCandidate("33a+b", 0), new OctiBotEngine.OpeningBookCandidate("33a+c", 0), new OctiBotEngine.OpeningBookCandidate("33a+d", -140)),
new OctiBotEngine.OpeningBookEntry(789779101091475483L, 8, new OctiBotEngine.OpeningBookCandidate("57+d", -4020), new OctiBotEngine.OpeningBookCandidate("77+f", -4020), new OctiBotEngine.OpeningBookCandidate("57+f", -4020)),
new OctiBotEngine.OpeningBookEntry(791458352015249446L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1297), new OctiBotEngine.OpeningBookCandidate("73+g", -1297), new OctiBotEngine.OpeningBookCandidate("73+h", -1297)),
new OctiBotEngine.OpeningBookEntry(793185673504317779L, 8, new OctiBotEngine.OpeningBookCandidate("33h+a", 0), new OctiBotEngine.OpeningBookCandidate("33h+c", 0), new OctiBotEngine.OpeningBookCandidate("33h+b", -120)),
new OctiBotEngine.OpeningBookEntry(793296395980815408L, 8, new OctiBotEngine.OpeningBookCandidate("53+b", -441), new OctiBotEngine.OpeningBookCandidate("73+h", -441), new OctiBotEngine.OpeningBookCandidate("53+a", -539)),
new OctiBotEngine.OpeningBookEntry(803064530307018713L, 8, new OctiBotEngine.OpeningBookCandidate("73+h", -155), new OctiBotEngine.OpeningBookCandidate("73+a", -155), new OctiBotEngine.OpeningBookCandidate("53b+a", -163)),
new OctiBotEngine.OpeningBookEntry(806427186347982434L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1577), new OctiBotEngine.OpeningBookCandidate("73+g", -1577), new OctiBotEngine.OpeningBookCandidate("73+h", -1577)),
new OctiBotEngine.OpeningBookEntry(808034884128010047L, 8, new OctiBotEngine.OpeningBookCandidate("53b+h", -977), new OctiBotEngine.OpeningBookCandidate("33+b", -977), new OctiBotEngine.OpeningBookCandidate("53b+a", -977)),
new OctiBotEngine.OpeningBookEntry(812334807372016205L, 8, new OctiBotEngine.OpeningBookCandidate("77+e", -3100), new OctiBotEngine.OpeningBookCandidate("57+f", -3100), new OctiBotEngine.OpeningBookCandidate("37+d", -3100)),
new OctiBotEngine.OpeningBookEntry(812488517427345899L, 8, new OctiBotEngine.OpeningBookCandidate("37+e", -3100), new OctiBotEngine.OpeningBookCandidate("77+f", -3100), new OctiBotEngine.OpeningBookCandidate("77+e", -3100)),
new OctiBotEngine.OpeningBookEntry(813735368505676822L, 8, new OctiBotEngine.OpeningBookCandidate("33+a", -318), new OctiBotEngine.OpeningBookCandidate("53+b", -318), new OctiBotEngine.OpeningBookCandidate("53+h", -438)),
new OctiBotEngine.OpeningBookEntry(813862864007467113L, 8, new OctiBotEngine.OpeningBookCandidate("53b-64", 120), new OctiBotEngine.OpeningBookCandidate("33+a", 120), new OctiBotEngine.OpeningBookCandidate("53b+a", 120)),
new OctiBotEngine.OpeningBookEntry(817135862934737699L, 8, new OctiBotEngine.OpeningBookCandidate("57+f", -2752), new OctiBotEngine.OpeningBookCandidate("37+d", -2752), new OctiBotEngine.OpeningBookCandidate("57+e", -2752)),
new OctiBotEngine.OpeningBookEntry(818460313131964888L, 8, new OctiBotEngine.OpeningBookCandidate("33f+a", -400), new OctiBotEngine.OpeningBookCandidate("33f+c", -400), new OctiBotEngine.OpeningBookCandidate("33f+b", -520)),
new OctiBotEngine.OpeningBookEntry(821692847603770000L, 8, new OctiBotEngine.OpeningBookCandidate("33c+b", 140), new OctiBotEngine.OpeningBookCandidate("33c+a", 140), new OctiBotEngine.OpeningBookCandidate("33c+d", 0)),
new OctiBotEngine.OpeningBookEntry(821954140286539060L, 8, new OctiBotEngine.OpeningBookCandidate("42a+h", -740), new OctiBotEngine.OpeningBookCandidate("32+a", -1747), new OctiBotEngine.OpeningBookCandidate("32+b", -1980)),
new OctiBotEngine.OpeningBookEntry(823582548693152353L, 8, new OctiBotEngine.OpeningBookCandidate("53+a", -283), new OctiBotEngine.OpeningBookCandidate("53+h", -283), new OctiBotEngine.OpeningBookCandidate("33b+a", -438)),
new OctiBotEngine.OpeningBookEntry(825673869860414731L, 8, new OctiBotEngine.OpeningBookCandidate("57+e", -2333), new OctiBotEngine.OpeningBookCandidate("57+f", -2333), new OctiBotEngine.OpeningBookCandidate("37+d", -2333)),
new OctiBotEngine.OpeningBookEntry(829079389841202989L, 8, new OctiBotEngine.OpeningBookCandidate("73+h", -120), new OctiBotEngine.OpeningBookCandidate("53a+b", -120), new OctiBotEngine.OpeningBookCandidate("73+a", -120)),
new OctiBotEngine.OpeningBookEntry(829878620713869911L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -280), new OctiBotEngine.OpeningBookCandidate("53c+h", -280), new OctiBotEngine.OpeningBookCandidate("33b+a", -280)),
new OctiBotEngine.OpeningBookEntry(831632643334913658L, 8, new OctiBotEngine.OpeningBookCandidate("36+d", -4585), new OctiBotEngine.OpeningBookCandidate("36+e", -6215), new OctiBotEngine.OpeningBookCandidate("26+d", -6215)),
new OctiBotEngine.OpeningBookEntry(835261978449886927L, 8, new OctiBotEngine.OpeningBookCandidate("53+a", -610), new OctiBotEngine.OpeningBookCandidate("33+b", -610), new OctiBotEngine.OpeningBookCandidate("53+h", -620)),
new OctiBotEngine.OpeningBookEntry(839410602969910468L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -155), new OctiBotEngine.OpeningBookCandidate("33+b", -155), new OctiBotEngine.OpeningBookCandidate("33+a", -163)),
new OctiBotEngine.OpeningBookEntry(841324962993476579L, 8, new OctiBotEngine.OpeningBookCandidate("33d+a", 140), new OctiBotEngine.OpeningBookCandidate("33d+c", 140), new OctiBotEngine.OpeningBookCandidate("33d+b", 20)),
new OctiBotEngine.OpeningBookEntry(845862980230605034L, 8, new OctiBotEngine.OpeningBookCandidate("32+b", -860), new OctiBotEngine.OpeningBookCandidate("32+a", -1199), new OctiBotEngine.OpeningBookCandidate("42a+h", -1199)),
new OctiBotEngine.OpeningBookEntry(849900201701812470L, 8, new OctiBotEngine.OpeningBookCandidate("33h+a", -140), new OctiBotEngine.OpeningBookCandidate("33h+c", -140), new OctiBotEngine.OpeningBookCandidate("33h+b", -260)),
new OctiBotEngine.OpeningBookEntry(856182753298878968L, 8, new OctiBotEngine.OpeningBookCandidate("33b+a", 400), new OctiBotEngine.OpeningBookCandidate("33b+c", 400), new OctiBotEngine.OpeningBookCandidate("33b+d", 140)),
new OctiBotEngine.OpeningBookEntry(856572096231607394L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1037), new OctiBotEngine.OpeningBookCandidate("73+g", -1037), new OctiBotEngine.OpeningBookCandidate("73+h", -1037)),
new OctiBotEngine.OpeningBookEntry(861506226217216001L, 8, new OctiBotEngine.OpeningBookCandidate("53h+a", 0), new OctiBotEngine.OpeningBookCandidate("73+a", 0), new OctiBotEngine.OpeningBookCandidate("53h-44", 0)),
new OctiBotEngine.OpeningBookEntry(863520254830149226L, 8, new OctiBotEngine.OpeningBookCandidate("52+h", 0), new OctiBotEngine.OpeningBookCandidate("32+b", 0), new OctiBotEngine.OpeningBookCandidate("32+a", -59)),
new OctiBotEngine.OpeningBookEntry(864206131714413635L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1037), new OctiBotEngine.OpeningBookCandidate("73+g", -1037), new OctiBotEngine.OpeningBookCandidate("73+h", -1037)),
new OctiBotEngine.OpeningBookEntry(867494044476422439L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1717), new OctiBotEngine.OpeningBookCandidate("73+g", -1717), new OctiBotEngine.OpeningBookCandidate("73+h", -1717)),
new OctiBotEngine.OpeningBookEntry(869214960982686292L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1977), new OctiBotEngine.OpeningBookCandidate("73+g", -1977), new OctiBotEngine.OpeningBookCandidate("73+h", -1977)),
new OctiBotEngine.OpeningBookEntry(877851625093167403L, 8, new OctiBotEngine.OpeningBookCandidate("53+h", -130), new OctiBotEngine.OpeningBookCandidate("33a+b", -130), new OctiBotEngine.OpeningBookCandidate("53+a", -300)),
new OctiBotEngine.OpeningBookEntry(878609404039677018L, 8, new OctiBotEngine.OpeningBookCandidate("53a+b", -90), new OctiBotEngine.OpeningBookCandidate("33+a", -90), new OctiBotEngine.OpeningBookCandidate("53a+h", -120)),
new OctiBotEngine.OpeningBookEntry(889636488385991813L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1297), new OctiBotEngine.OpeningBookCandidate("73+g", -1297), new OctiBotEngine.OpeningBookCandidate("73+h", -1297)),
new OctiBotEngine.OpeningBookEntry(892696322311803192L, 8, new OctiBotEngine.OpeningBookCandidate("37+d", -2453), new OctiBotEngine.OpeningBookCandidate("77+f", -2453), new OctiBotEngine.OpeningBookCandidate("37+e", -2752)),
new OctiBotEngine.OpeningBookEntry(893376055733770920L, 8, new OctiBotEngine.OpeningBookCandidate("37+e", -2360), new OctiBotEngine.OpeningBookCandidate("57+d", -2360), new OctiBotEngine.OpeningBookCandidate("57+e", -2360)),
new OctiBotEngine.OpeningBookEntry(899878571507907171L, 8, new OctiBotEngine.OpeningBookCandidate("53a+b", 0), new OctiBotEngine.OpeningBookCandidate("73h+a", 0), new OctiBotEngine.OpeningBookCandidate("33+a", 0)),
new OctiBotEngine.OpeningBookEntry(902656589425295830L, 8, new OctiBotEngine.OpeningBookCandidate("53+h", -90), new OctiBotEngine.OpeningBookCandidate("53+a", -90), new OctiBotEngine.OpeningBookCandidate("73a+h", -610)),
new OctiBotEngine.OpeningBookEntry(905613426536677065L, 8, new OctiBotEngine.OpeningBookCandidate("33+a", -400), new OctiBotEngine.OpeningBookCandidate("53g+b", -400), new OctiBotEngine.OpeningBookCandidate("73h+a", -400)),
new OctiBotEngine.OpeningBookEntry(914374609266171069L, 8, new OctiBotEngine.OpeningBookCandidate("42+a", -20), new OctiBotEngine.OpeningBookCandidate("42+h", -179), new OctiBotEngine.OpeningBookCandidate("32a+b", -179)),
new OctiBotEngine.OpeningBookEntry(914884970651576135L, 8, new OctiBotEngine.OpeningBookCandidate("53+b", -90), new OctiBotEngine.OpeningBookCandidate("53+a", -90), new OctiBotEngine.OpeningBookCandidate("53+h", -560)),
new OctiBotEngine.OpeningBookEntry(915774473177476893L, 8, new OctiBotEngine.OpeningBookCandidate("33b+a", 400), new OctiBotEngine.OpeningBookCandidate("33b+c", 400), new OctiBotEngine.OpeningBookCandidate("33b+d", 140)),
new OctiBotEngine.OpeningBookEntry(919355473122773076L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1437), new OctiBotEngine.OpeningBookCandidate("73+g", -1437), new OctiBotEngine.OpeningBookCandidate("73+h", -1437)),
new OctiBotEngine.OpeningBookEntry(925911300503716271L, 8, new OctiBotEngine.OpeningBookCandidate("33b+a", 140), new OctiBotEngine.OpeningBookCandidate("33b+c", 140), new OctiBotEngine.OpeningBookCandidate("33b+d", -120)),
new OctiBotEngine.OpeningBookEntry(927079507555146888L, 8, new OctiBotEngine.OpeningBookCandidate("73a+h", -630), new OctiBotEngine.OpeningBookCandidate("73", -750), new OctiBotEngine.OpeningBookCandidate("33+b", -1230)),
new OctiBotEngine.OpeningBookEntry(928507015237723110L, 8, new OctiBotEngine.OpeningBookCandidate("33h+a", -140), new OctiBotEngine.OpeningBookCandidate("33h+c", -140), new OctiBotEngine.OpeningBookCandidate("33h+b", -260)),
new OctiBotEngine.OpeningBookEntry(929635159126820919L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1577), new OctiBotEngine.OpeningBookCandidate("73+g", -1577), new OctiBotEngine.OpeningBookCandidate("73+h", -1577)),
new OctiBotEngine.OpeningBookEntry(937033361195888311L, 8, new OctiBotEngine.OpeningBookCandidate("53b+h", -1230), new OctiBotEngine.OpeningBookCandidate("33+b", -1230), new OctiBotEngine.OpeningBookCandidate("73a+h", -1350)),
new OctiBotEngine.OpeningBookEntry(940696601960599643L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1717), new OctiBotEngine.OpeningBookCandidate("73+g", -1717), new OctiBotEngine.OpeningBookCandidate("73+h", -1717)),
new OctiBotEngine.OpeningBookEntry(941328270446651744L, 8, new OctiBotEngine.OpeningBookCandidate("57+f", -2480), new OctiBotEngine.OpeningBookCandidate("77+e", -2480), new OctiBotEngine.OpeningBookCandidate("57+e", -2480)),
new OctiBotEngine.OpeningBookEntry(942744435845192096L, 8, new OctiBotEngine.OpeningBookCandidate("33d+a", 660), new OctiBotEngine.OpeningBookCandidate("33d+c", 660), new OctiBotEngine.OpeningBookCandidate("33d+b", 540)),
new OctiBotEngine.OpeningBookEntry(945777238696325879L, 8, new OctiBotEngine.OpeningBookCandidate("77+f", -2632), new OctiBotEngine.OpeningBookCandidate("57+d", -2654), new OctiBotEngine.OpeningBookCandidate("77+e", -2752)),
new OctiBotEngine.OpeningBookEntry(949248164679411315L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1577), new OctiBotEngine.OpeningBookCandidate("73+g", -1577), new OctiBotEngine.OpeningBookCandidate("73+h", -1577)),
new OctiBotEngine.OpeningBookEntry(953577853798636514L, 8, new OctiBotEngine.OpeningBookCandidate("42+a", 1140), new OctiBotEngine.OpeningBookCandidate("32b+c", 561), new OctiBotEngine.OpeningBookCandidate("32b+h", 13)),
new OctiBotEngine.OpeningBookEntry(954881083143227585L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1037), new OctiBotEngine.OpeningBookCandidate("73+g", -1037), new OctiBotEngine.OpeningBookCandidate("73+h", -1037)),
new OctiBotEngine.OpeningBookEntry(958865767048538711L, 8, new OctiBotEngine.OpeningBookCandidate("32+a", -120), new OctiBotEngine.OpeningBookCandidate("42h-33", -120), new OctiBotEngine.OpeningBookCandidate("42h+a", -120)),
new OctiBotEngine.OpeningBookEntry(959012584775689073L, 8, new OctiBotEngine.OpeningBookCandidate("33c+b", -140), new OctiBotEngine.OpeningBookCandidate("33c+a", -140), new OctiBotEngine.OpeningBookCandidate("33c+d", -280)),
new OctiBotEngine.OpeningBookEntry(959192383303698884L, 8, new OctiBotEngine.OpeningBookCandidate("53+a", -610), new OctiBotEngine.OpeningBookCandidate("73+h", -610), new OctiBotEngine.OpeningBookCandidate("53+b", -620)),
new OctiBotEngine.OpeningBookEntry(963137942949050225L, 8, new OctiBotEngine.OpeningBookCandidate("33a+b", 260), new OctiBotEngine.OpeningBookCandidate("33a+c", 260), new OctiBotEngine.OpeningBookCandidate("33a+d", 120)),
new OctiBotEngine.OpeningBookEntry(964339829855829737L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1177), new OctiBotEngine.OpeningBookCandidate("73+g", -1177), new OctiBotEngine.OpeningBookCandidate("73+h", -1177)),
new OctiBotEngine.OpeningBookEntry(966091641429666901L, 8, new OctiBotEngine.OpeningBookCandidate("33d+a", -140), new OctiBotEngine.OpeningBookCandidate("33d+c", -140), new OctiBotEngine.OpeningBookCandidate("33d+b", -260)),
new OctiBotEngine.OpeningBookEntry(968871407323703189L, 8, new OctiBotEngine.OpeningBookCandidate("33+b", -120), new OctiBotEngine.OpeningBookCandidate("53h+a", -120), new OctiBotEngine.OpeningBookCandidate("53h-44", -120)),
new OctiBotEngine.OpeningBookEntry(979634833402251753L, 8, new OctiBotEngine.OpeningBookCandidate("53h+a", 120), new OctiBotEngine.OpeningBookCandidate("33+b", 120), new OctiBotEngine.OpeningBookCandidate("53h-44", 120)),
new OctiBotEngine.OpeningBookEntry(982685161801470442L, 8, new OctiBotEngine.OpeningBookCandidate("57+e", -2577), new OctiBotEngine.OpeningBookCandidate("57+d", -2577), new OctiBotEngine.OpeningBookCandidate("77+f", -2577)),
new OctiBotEngine.OpeningBookEntry(998321423238583312L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1697), new OctiBotEngine.OpeningBookCandidate("73+g", -1697), new OctiBotEngine.OpeningBookCandidate("73+h", -1697)),
new OctiBotEngine.OpeningBookEntry(999390940705892563L, 8, new OctiBotEngine.OpeningBookCandidate("33c+b", 140), new OctiBotEngine.OpeningBookCandidate("33c+a", 140), new OctiBotEngine.OpeningBookCandidate("33c+d", 0)),
new OctiBotEngine.OpeningBookEntry(1001820009403262851L, 8, new OctiBotEngine.OpeningBookCandidate("33f+a", -400), new OctiBotEngine.OpeningBookCandidate("33f+c", -400), new OctiBotEngine.OpeningBookCandidate("33f+b", -520)),
new OctiBotEngine.OpeningBookEntry(1006746613187830328L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1837), new OctiBotEngine.OpeningBookCandidate("73+g", -1837), new OctiBotEngine.OpeningBookCandidate("73+h", -1837)),
new OctiBotEngine.OpeningBookEntry(1013418554380080531L, 8, new OctiBotEngine.OpeningBookCandidate("57+f", -2651), new OctiBotEngine.OpeningBookCandidate("37+d", -2651), new OctiBotEngine.OpeningBookCandidate("57+d", -2651)),
new OctiBotEngine.OpeningBookEntry(1015153107542703010L, 8, new OctiBotEngine.OpeningBookCandidate("42+h", -179), new OctiBotEngine.OpeningBookCandidate("22b+h", -1079), new OctiBotEngine.OpeningBookCandidate("42+b", -1079)),
new OctiBotEngine.OpeningBookEntry(1016026179605261320L, 8, new OctiBotEngine.OpeningBookCandidate("57+f", -3060), new OctiBotEngine.OpeningBookCandidate("77+e", -3060), new OctiBotEngine.OpeningBookCandidate("57+e", -3100)),
new OctiBotEngine.OpeningBookEntry(1016893529860418621L, 8, new OctiBotEngine.OpeningBookCandidate("53+b", -41), new OctiBotEngine.OpeningBookCandidate("73+h", -41), new OctiBotEngine.OpeningBookCandidate("53+a", -139)),
new OctiBotEngine.OpeningBookEntry(1017541113884695437L, 8, new OctiBotEngine.OpeningBookCandidate("33h+a", 260), new OctiBotEngine.OpeningBookCandidate("33h+c", 260), new OctiBotEngine.OpeningBookCandidate("33h+b", 140)),
new OctiBotEngine.OpeningBookEntry(1017650869678260371L, 8, new OctiBotEngine.OpeningBookCandidate("22+b", 120), new OctiBotEngine.OpeningBookCandidate("42h-33", 120), new OctiBotEngine.OpeningBookCandidate("22+c", -99)),
new OctiBotEngine.OpeningBookEntry(1023882068303107276L, 8, new OctiBotEngine.OpeningBookCandidate("22+b", -407), new OctiBotEngine.OpeningBookCandidate("32b+a", -407), new OctiBotEngine.OpeningBookCandidate("42h-33", -1020)),
new OctiBotEngine.OpeningBookEntry(1028297612990145286L, 8, new OctiBotEngine.OpeningBookCandidate("33f+a", 140), new OctiBotEngine.OpeningBookCandidate("33f+c", 140), new OctiBotEngine.OpeningBookCandidate("33f+b", 20)),
new OctiBotEngine.OpeningBookEntry(1036525464263798392L, 8, new OctiBotEngine.OpeningBookCandidate("33h+a", 260), new OctiBotEngine.OpeningBookCandidate("33h+c", 260), new OctiBotEngine.OpeningBookCandidate("33h+b", 140)),
new OctiBotEngine.OpeningBookEntry(1043772307757294486L, 8, new OctiBotEngine.OpeningBookCandidate("33b+a", -140), new OctiBotEngine.OpeningBookCandidate("33b+c", -140), new OctiBotEngine.OpeningBookCandidate("33b+d", -400)),
new OctiBotEngine.OpeningBookEntry(1045215828771551207L, 8, new OctiBotEngine.OpeningBookCandidate("53+a", 280), new OctiBotEngine.OpeningBookCandidate("53+h", 280), new OctiBotEngine.OpeningBookCandidate("33b+a", 280)),
new OctiBotEngine.OpeningBookEntry(1052302983032983317L, 8, new OctiBotEngine.OpeningBookCandidate("57+f", -2980), new OctiBotEngine.OpeningBookCandidate("77+e", -2980), new OctiBotEngine.OpeningBookCandidate("57+e", -2980)),
new OctiBotEngine.OpeningBookEntry(1052891748997023772L, 8, new OctiBotEngine.OpeningBookCandidate("53h-44", 120), new OctiBotEngine.OpeningBookCandidate("73+a", 120), new OctiBotEngine.OpeningBookCandidate("53h+a", 120)),
new OctiBotEngine.OpeningBookEntry(1053731084218699552L, 8, new OctiBotEngine.OpeningBookCandidate("73+h", 280), new OctiBotEngine.OpeningBookCandidate("53a+b", 280), new OctiBotEngine.OpeningBookCandidate("73+a", 280)),
new OctiBotEngine.OpeningBookEntry(1054466829186992812L, 8, new OctiBotEngine.OpeningBookCandidate("33c+b", 280), new OctiBotEngine.OpeningBookCandidate("33c+a", 280), new OctiBotEngine.OpeningBookCandidate("33c+d", 140)),
new OctiBotEngine.OpeningBookEntry(1060242517789518387L, 8, new OctiBotEngine.OpeningBookCandidate("33b+a", 0), new OctiBotEngine.OpeningBookCandidate("33b+c", 0), new OctiBotEngine.OpeningBookCandidate("33b+d", -260)),
new OctiBotEngine.OpeningBookEntry(1064253171743721839L, 8, new OctiBotEngine.OpeningBookCandidate("33h+a", -140), new OctiBotEngine.OpeningBookCandidate("33h+c", -140), new OctiBotEngine.OpeningBookCandidate("33h+b", -260)),
new OctiBotEngine.OpeningBookEntry(1065058485886216316L, 8, new OctiBotEngine.OpeningBookCandidate("53h+a", -120), new OctiBotEngine.OpeningBookCandidate("33+b", -120), new OctiBotEngine.OpeningBookCandidate("53h-44", -120)),
new OctiBotEngine.OpeningBookEntry(1069803716599084084L, 8, new OctiBotEngine.OpeningBookCandidate("33a+b", 140), new OctiBotEngine.OpeningBookCandidate("33a+c", 140), new OctiBotEngine.OpeningBookCandidate("33a+d", 0)),
new OctiBotEngine.OpeningBookEntry(1075342282876109386L, 8, new OctiBotEngine.OpeningBookCandidate("53c+h", -610), new OctiBotEngine.OpeningBookCandidate("73+a", -610), new OctiBotEngine.OpeningBookCandidate("73+h", -730)),
new OctiBotEngine.OpeningBookEntry(1081148909090497342L, 8, new OctiBotEngine.OpeningBookCandidate("73+h", 0), new OctiBotEngine.OpeningBookCandidate("53a+b", 0), new OctiBotEngine.OpeningBookCandidate("33a+b", -610)),
new OctiBotEngine.OpeningBookEntry(1082189468829759320L, 8, new OctiBotEngine.OpeningBookCandidate("37+d", -4020), new OctiBotEngine.OpeningBookCandidate("77+f", -4020), new OctiBotEngine.OpeningBookCandidate("57d+f", -4020)),
new OctiBotEngine.OpeningBookEntry(1083335163630377637L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -318), new OctiBotEngine.OpeningBookCandidate("33a+b", -318), new OctiBotEngine.OpeningBookCandidate("53h+a", -318)),
new OctiBotEngine.OpeningBookEntry(1088035461401724861L, 8, new OctiBotEngine.OpeningBookCandidate("33f+a", -260), new OctiBotEngine.OpeningBookCandidate("33f+c", -260), new OctiBotEngine.OpeningBookCandidate("33f+b", -380)),
new OctiBotEngine.OpeningBookEntry(1088355467918057448L, 8, new OctiBotEngine.OpeningBookCandidate("33f+a", 0), new OctiBotEngine.OpeningBookCandidate("33f+c", 0), new OctiBotEngine.OpeningBookCandidate("33f+b", -120)),
new OctiBotEngine.OpeningBookEntry(1091576024290197670L, 8, new OctiBotEngine.OpeningBookCandidate("32+a", -72), new OctiBotEngine.OpeningBookCandidate("22a+b", -72), new OctiBotEngine.OpeningBookCandidate("42h+a", -179)),
new OctiBotEngine.OpeningBookEntry(1094941253884894445L, 8, new OctiBotEngine.OpeningBookCandidate("33a+b", -400), new OctiBotEngine.OpeningBookCandidate("33a+c", -400), new OctiBotEngine.OpeningBookCandidate("33a+d", -540)),
new OctiBotEngine.OpeningBookEntry(1095351906556001185L, 8, new OctiBotEngine.OpeningBookCandidate("73+h", -120), new OctiBotEngine.OpeningBookCandidate("53b-64", -120), new OctiBotEngine.OpeningBookCandidate("53b+a", -120)),
new OctiBotEngine.OpeningBookEntry(1107322700108182111L, 8, new OctiBotEngine.OpeningBookCandidate("33a+b", 140), new OctiBotEngine.OpeningBookCandidate("33a+c", 140), new OctiBotEngine.OpeningBookCandidate("33a+d", 0)),
new OctiBotEngine.OpeningBookEntry(1112580087264965013L, 8, new OctiBotEngine.OpeningBookCandidate("57+f", -2632), new OctiBotEngine.OpeningBookCandidate("37+d", -2632), new OctiBotEngine.OpeningBookCandidate("57+e", -2632)),
new OctiBotEngine.OpeningBookEntry(1118217605121231795L, 8, new OctiBotEngine.OpeningBookCandidate("33+b", -120), new OctiBotEngine.OpeningBookCandidate("53a+h", -120), new OctiBotEngine.OpeningBookCandidate("33+a", -120)),
new OctiBotEngine.OpeningBookEntry(1120241849919699384L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -43), new OctiBotEngine.OpeningBookCandidate("33+b", -43), new OctiBotEngine.OpeningBookCandidate("53ah-44", -43)),
new OctiBotEngine.OpeningBookEntry(1122669202804833274L, 8, new OctiBotEngine.OpeningBookCandidate("33a+b", 0), new OctiBotEngine.OpeningBookCandidate("33a+c", 0), new OctiBotEngine.OpeningBookCandidate("33a+d", -140)),
new OctiBotEngine.OpeningBookEntry(1123604823555111438L, 8, new OctiBotEngine.OpeningBookCandidate("73a+h", -620), new OctiBotEngine.OpeningBookCandidate("53+h", -630), new OctiBotEngine.OpeningBookCandidate("33+b", -630)),
new OctiBotEngine.OpeningBookEntry(1127523135534425040L, 8, new OctiBotEngine.OpeningBookCandidate("33b+a", 280), new OctiBotEngine.OpeningBookCandidate("33b+c", 280), new OctiBotEngine.OpeningBookCandidate("33b+d", 20)),
new OctiBotEngine.OpeningBookEntry(1130772238876001103L, 8, new OctiBotEngine.OpeningBookCandidate("33c+b", 0), new OctiBotEngine.OpeningBookCandidate("33c+a", 0), new OctiBotEngine.OpeningBookCandidate("33c+d", -140)),
new OctiBotEngine.OpeningBookEntry(1139259151203247645L, 8, new OctiBotEngine.OpeningBookCandidate("33+a", -280), new OctiBotEngine.OpeningBookCandidate("53g+b", -280), new OctiBotEngine.OpeningBookCandidate("73h+a", -280)),
new OctiBotEngine.OpeningBookEntry(1142797734027793707L, 8, new OctiBotEngine.OpeningBookCandidate("33d+a", 120), new OctiBotEngine.OpeningBookCandidate("33d+c", 120), new OctiBotEngine.OpeningBookCandidate("33d+b", 0)),
new OctiBotEngine.OpeningBookEntry(1149416400377631368L, 8, new OctiBotEngine.OpeningBookCandidate("57+f", -2632), new OctiBotEngine.OpeningBookCandidate("37+d", -2632), new OctiBotEngine.OpeningBookCandidate("57+e", -2632)),
new OctiBotEngine.OpeningBookEntry(1150817954202752328L, 8, new OctiBotEngine.OpeningBookCandidate("33a+b", -260), new OctiBotEngine.OpeningBookCandidate("33a+c", -260), new OctiBotEngine.OpeningBookCandidate("33a+d", -400)),
new OctiBotEngine.OpeningBookEntry(1152241239939839554L, 8, new OctiBotEngine.OpeningBookCandidate("33c+b", 140), new OctiBotEngine.OpeningBookCandidate("33c+a", 140), new OctiBotEngine.OpeningBookCandidate("33c+d", 0)),
new OctiBotEngine.OpeningBookEntry(1152435109240151104L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1177), new OctiBotEngine.OpeningBookCandidate("73+g", -1177), new OctiBotEngine.OpeningBookCandidate("73+h", -1177)),
new OctiBotEngine.OpeningBookEntry(1157928117450691888L, 8, new OctiBotEngine.OpeningBookCandidate("33c+b", -400), new OctiBotEngine.OpeningBookCandidate("33c+a", -400), new OctiBotEngine.OpeningBookCandidate("33c+d", -540)),
new OctiBotEngine.OpeningBookEntry(1161608433883468137L, 8, new OctiBotEngine.OpeningBookCandidate("53+a", -299), new OctiBotEngine.OpeningBookCandidate("53+b", -299), new OctiBotEngine.OpeningBookCandidate("73+h", -299)),
new OctiBotEngine.OpeningBookEntry(1163117366503346658L, 8, new OctiBotEngine.OpeningBookCandidate("33c+b", 260), new OctiBotEngine.OpeningBookCandidate("33c+a", 260), new OctiBotEngine.OpeningBookCandidate("33c+d", 120)),
new OctiBotEngine.OpeningBookEntry(1170005755732420417L, 8, new OctiBotEngine.OpeningBookCandidate("53+a", -120), new OctiBotEngine.OpeningBookCandidate("73+h", -120), new OctiBotEngine.OpeningBookCandidate("53+b", -299)),
new OctiBotEngine.OpeningBookEntry(1176315856135707762L, 8, new OctiBotEngine.OpeningBookCandidate("77+f", -3100), new OctiBotEngine.OpeningBookCandidate("77+e", -3170), new OctiBotEngine.OpeningBookCandidate("57+f", -3170)),
new OctiBotEngine.OpeningBookEntry(1182958592018005195L, 8, new OctiBotEngine.OpeningBookCandidate("42+a", -640), new OctiBotEngine.OpeningBookCandidate("32a+b", -760), new OctiBotEngine.OpeningBookCandidate("22+b", -841)),
new OctiBotEngine.OpeningBookEntry(1185023440093003826L, 8, new OctiBotEngine.OpeningBookCandidate("33+a", -318), new OctiBotEngine.OpeningBookCandidate("73a+h", -318), new OctiBotEngine.OpeningBookCandidate("53b+a", -322)),
new OctiBotEngine.OpeningBookEntry(1199256511559109091L, 8, new OctiBotEngine.OpeningBookCandidate("33d+a", -140), new OctiBotEngine.OpeningBookCandidate("33d+c", -140), new OctiBotEngine.OpeningBookCandidate("33d+b", -260)),
new OctiBotEngine.OpeningBookEntry(1200062540243194294L, 8, new OctiBotEngine.OpeningBookCandidate("33d+a", 400), new OctiBotEngine.OpeningBookCandidate("33d+c", 400), new OctiBotEngine.OpeningBookCandidate("33d+b", 280)),
new OctiBotEngine.OpeningBookEntry(1204518875624698407L, 8, new OctiBotEngine.OpeningBookCandidate("33c+b", 0), new OctiBotEngine.OpeningBookCandidate("33c+a", 0), new OctiBotEngine.OpeningBookCandidate("33c+d", -140)),
new OctiBotEngine.OpeningBookEntry(1205271847833620930L, 8, new OctiBotEngine.OpeningBookCandidate("33f+a", -660), new OctiBotEngine.OpeningBookCandidate("33f+c", -660), new OctiBotEngine.OpeningBookCandidate("33f+b", -780)),
new OctiBotEngine.OpeningBookEntry(1208807245099049191L, 8, new OctiBotEngine.OpeningBookCandidate("42+a", -3059), new OctiBotEngine.OpeningBookCandidate("42+h", -3059), new OctiBotEngine.OpeningBookCandidate("32b+a", -3059)),
new OctiBotEngine.OpeningBookEntry(1211534925086162799L, 8, new OctiBotEngine.OpeningBookCandidate("77+f", -3180), new OctiBotEngine.OpeningBookCandidate("57+f", -3200), new OctiBotEngine.OpeningBookCandidate("37e+d", -3200)),
new OctiBotEngine.OpeningBookEntry(1215923234161834545L, 8, new OctiBotEngine.OpeningBookCandidate("46+e", -6261), new OctiBotEngine.OpeningBookCandidate("36+d", -6261), new OctiBotEngine.OpeningBookCandidate("56+f", -6261)),
new OctiBotEngine.OpeningBookEntry(1219159220911236972L, 8, new OctiBotEngine.OpeningBookCandidate("33+b", 120), new OctiBotEngine.OpeningBookCandidate("53h-44", 120), new OctiBotEngine.OpeningBookCandidate("53h+a", 120)),
new OctiBotEngine.OpeningBookEntry(1220685420621408080L, 8, new OctiBotEngine.OpeningBookCandidate("73+h", 539), new OctiBotEngine.OpeningBookCandidate("53a+b", 539), new OctiBotEngine.OpeningBookCandidate("73+a", 438)),
new OctiBotEngine.OpeningBookEntry(1231425126312834093L, 8, new OctiBotEngine.OpeningBookCandidate("57+d", -2213), new OctiBotEngine.OpeningBookCandidate("37+e", -2213), new OctiBotEngine.OpeningBookCandidate("57+e", -2213)),
new OctiBotEngine.OpeningBookEntry(1232630741094578917L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1037), new OctiBotEngine.OpeningBookCandidate("73+g", -1037), new OctiBotEngine.OpeningBookCandidate("73+h", -1037)),
new OctiBotEngine.OpeningBookEntry(1241311209645417443L, 8, new OctiBotEngine.OpeningBookCandidate("22+b", -2441), new OctiBotEngine.OpeningBookCandidate("42b+h", -2528), new OctiBotEngine.OpeningBookCandidate("32+b", -3273)),
new OctiBotEngine.OpeningBookEntry(1243693833474960095L, 8, new OctiBotEngine.OpeningBookCandidate("33+a", -120), new OctiBotEngine.OpeningBookCandidate("73h+a", -120), new OctiBotEngine.OpeningBookCandidate("33+b", -120)),
new OctiBotEngine.OpeningBookEntry(1244485715198166861L, 8, new OctiBotEngine.OpeningBookCandidate("77+e", -1949), new OctiBotEngine.OpeningBookCandidate("57f+e", -1949), new OctiBotEngine.OpeningBookCandidate("37+d", -1949)),
new OctiBotEngine.OpeningBookEntry(1248750318330658399L, 8, new OctiBotEngine.OpeningBookCandidate("77+e", -2632), new OctiBotEngine.OpeningBookCandidate("37+d", -2632), new OctiBotEngine.OpeningBookCandidate("77+f", -2752)),
new OctiBotEngine.OpeningBookEntry(1257385920564074708L, 8, new OctiBotEngine.OpeningBookCandidate("33+a", -630), new OctiBotEngine.OpeningBookCandidate("73+h", -630), new OctiBotEngine.OpeningBookCandidate("73+a", -630)),
new OctiBotEngine.OpeningBookEntry(1264947921991569655L, 8, new OctiBotEngine.OpeningBookCandidate("26+d", -6141), new OctiBotEngine.OpeningBookCandidate("46+f", -6141), new OctiBotEngine.OpeningBookCandidate("56+e", -6141)),
new OctiBotEngine.OpeningBookEntry(1267137884570277680L, 8, new OctiBotEngine.OpeningBookCandidate("57+e", -2213), new OctiBotEngine.OpeningBookCandidate("37+e", -2213), new OctiBotEngine.OpeningBookCandidate("57+d", -2213)),
new OctiBotEngine.OpeningBookEntry(1269249110632837392L, 8, new OctiBotEngine.OpeningBookCandidate("32+b", -203), new OctiBotEngine.OpeningBookCandidate("42+a", -203), new OctiBotEngine.OpeningBookCandidate("32+a", -1908)),
new OctiBotEngine.OpeningBookEntry(1270619769156301378L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1717), new OctiBotEngine.OpeningBookCandidate("73+g", -1717), new OctiBotEngine.OpeningBookCandidate("73+h", -1717)),
new OctiBotEngine.OpeningBookEntry(1274144365192311309L, 8, new OctiBotEngine.OpeningBookCandidate("33+b", -318), new OctiBotEngine.OpeningBookCandidate("33+a", -318), new OctiBotEngine.OpeningBookCandidate("73a+h", -318)),
new OctiBotEngine.OpeningBookEntry(1277828949761405233L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1977), new OctiBotEngine.OpeningBookCandidate("73+g", -1977), new OctiBotEngine.OpeningBookCandidate("73+h", -1977)),
new OctiBotEngine.OpeningBookEntry(1278012480656315815L, 8, new OctiBotEngine.OpeningBookCandidate("33h+a", -400), new OctiBotEngine.OpeningBookCandidate("33h+c", -400), new OctiBotEngine.OpeningBookCandidate("33h+b", -520)),
new OctiBotEngine.OpeningBookEntry(1279406445837928898L, 8, new OctiBotEngine.OpeningBookCandidate("53+a", -120), new OctiBotEngine.OpeningBookCandidate("53+h", -120), new OctiBotEngine.OpeningBookCandidate("33a+b", -120)),
new OctiBotEngine.OpeningBookEntry(1294203287311511379L, 8, new OctiBotEngine.OpeningBookCandidate("53+a", 0), new OctiBotEngine.OpeningBookCandidate("73a+h", -120), new OctiBotEngine.OpeningBookCandidate("53+h", -155)),
new OctiBotEngine.OpeningBookEntry(1300641351726192782L, 8, new OctiBotEngine.OpeningBookCandidate("33f+a", -400), new OctiBotEngine.OpeningBookCandidate("33f+c", -400), new OctiBotEngine.OpeningBookCandidate("33f+b", -520)),
new OctiBotEngine.OpeningBookEntry(1303778644688497606L, 8, new OctiBotEngine.OpeningBookCandidate("33b+a", 540), new OctiBotEngine.OpeningBookCandidate("33b+c", 540), new OctiBotEngine.OpeningBookCandidate("33b+d", 280)),
new OctiBotEngine.OpeningBookEntry(1307658022558200683L, 8, new OctiBotEngine.OpeningBookCandidate("33b+a", 140), new OctiBotEngine.OpeningBookCandidate("33b+c", 140), new OctiBotEngine.OpeningBookCandidate("33b+d", -120)),
new OctiBotEngine.OpeningBookEntry(1315181571222082852L, 8, new OctiBotEngine.OpeningBookCandidate("73+h", -120), new OctiBotEngine.OpeningBookCandidate("53b+a", -120), new OctiBotEngine.OpeningBookCandidate("53b-64", -510)),
new OctiBotEngine.OpeningBookEntry(1322592573410437597L, 8, new OctiBotEngine.OpeningBookCandidate("33d+a", 0), new OctiBotEngine.OpeningBookCandidate("33d+c", 0), new OctiBotEngine.OpeningBookCandidate("33d+b", -120)),
new OctiBotEngine.OpeningBookEntry(1324204848979707896L, 8, new OctiBotEngine.OpeningBookCandidate("42+a", -799), new OctiBotEngine.OpeningBookCandidate("52a+h", -799), new OctiBotEngine.OpeningBookCandidate("32b-43", -1203)),
new OctiBotEngine.OpeningBookEntry(1329139540394757563L, 8, new OctiBotEngine.OpeningBookCandidate("73+h", 0), new OctiBotEngine.OpeningBookCandidate("53a+b", 0), new OctiBotEngine.OpeningBookCandidate("73+a", 0)),
new OctiBotEngine.OpeningBookEntry(1330738907070863837L, 8, new OctiBotEngine.OpeningBookCandidate("37+d", -2651), new OctiBotEngine.OpeningBookCandidate("77+e", -2651), new OctiBotEngine.OpeningBookCandidate("77+f", -2654)),
new OctiBotEngine.OpeningBookEntry(1331880205989770272L, 8, new OctiBotEngine.OpeningBookCandidate("73+h", -1230), new OctiBotEngine.OpeningBookCandidate("53h+b", -1230), new OctiBotEngine.OpeningBookCandidate("33a+b", -1350)),
new OctiBotEngine.OpeningBookEntry(1332514510568865452L, 8, new OctiBotEngine.OpeningBookCandidate("33c+b", 260), new OctiBotEngine.OpeningBookCandidate("33c+a", 260), new OctiBotEngine.OpeningBookCandidate("33c+d", 120)),
new OctiBotEngine.OpeningBookEntry(1341994585404685131L, 8, new OctiBotEngine.OpeningBookCandidate("33f+a", -140), new OctiBotEngine.OpeningBookCandidate("33f+c", -140), new OctiBotEngine.OpeningBookCandidate("33f+b", -260)),
new OctiBotEngine.OpeningBookEntry(1342635180096194677L, 8, new OctiBotEngine.OpeningBookCandidate("32+a", -99), new OctiBotEngine.OpeningBookCandidate("42h-33", -99), new OctiBotEngine.OpeningBookCandidate("22c+b", -99)),
new OctiBotEngine.OpeningBookEntry(1350086220265359512L, 8, new OctiBotEngine.OpeningBookCandidate("73h+a", -280), new OctiBotEngine.OpeningBookCandidate("33+a", -280), new OctiBotEngine.OpeningBookCandidate("33+b", -400)),
new OctiBotEngine.OpeningBookEntry(1351982990396157837L, 8, new OctiBotEngine.OpeningBookCandidate("33h+a", 0), new OctiBotEngine.OpeningBookCandidate("33h+c", 0), new OctiBotEngine.OpeningBookCandidate("33h+b", -120)),
new OctiBotEngine.OpeningBookEntry(1358161825117123194L, 8, new OctiBotEngine.OpeningBookCandidate("73+h", -419), new OctiBotEngine.OpeningBookCandidate("73+a", -419), new OctiBotEngine.OpeningBookCandidate("33h+a", -419)),
new OctiBotEngine.OpeningBookEntry(1361449144378381451L, 8, new OctiBotEngine.OpeningBookCandidate("33+b", -388), new OctiBotEngine.OpeningBookCandidate("53+f", -388), new OctiBotEngine.OpeningBookCandidate("33+d", -388)),
new OctiBotEngine.OpeningBookEntry(1367098038123321149L, 8, new OctiBotEngine.OpeningBookCandidate("33+b", 30), new OctiBotEngine.OpeningBookCandidate("53ah-44", 30), new OctiBotEngine.OpeningBookCandidate("73+a", 30)),
new OctiBotEngine.OpeningBookEntry(1367629374809686905L, 8, new OctiBotEngine.OpeningBookCandidate("53+h", 400), new OctiBotEngine.OpeningBookCandidate("53+a", 400), new OctiBotEngine.OpeningBookCandidate("33b+a", 400)),
new OctiBotEngine.OpeningBookEntry(1368670104947121325L, 8, new OctiBotEngine.OpeningBookCandidate("53h+a", -283), new OctiBotEngine.OpeningBookCandidate("33+b", -283), new OctiBotEngine.OpeningBookCandidate("53h-44", -283)),
new OctiBotEngine.OpeningBookEntry(1371728319132540139L, 8, new OctiBotEngine.OpeningBookCandidate("33h+a", -140), new OctiBotEngine.OpeningBookCandidate("33h+c", -140), new OctiBotEngine.OpeningBookCandidate("33h+b", -260)),
new OctiBotEngine.OpeningBookEntry(1373797213259645787L, 8, new OctiBotEngine.OpeningBookCandidate("77+e", -260), new OctiBotEngine.OpeningBookCandidate("77+g", -260), new OctiBotEngine.OpeningBookCandidate("77+f", -260)),
new OctiBotEngine.OpeningBookEntry(1376786443654976822L, 8, new OctiBotEngine.OpeningBookCandidate("53b+a", -400), new OctiBotEngine.OpeningBookCandidate("73+h", -400), new OctiBotEngine.OpeningBookCandidate("53b-64", -400)),
new OctiBotEngine.OpeningBookEntry(1381463712588117992L, 8, new OctiBotEngine.OpeningBookCandidate("46+e", -4585), new OctiBotEngine.OpeningBookCandidate("36d-45", -4585), new OctiBotEngine.OpeningBookCandidate("36d+e", -6335)),
new OctiBotEngine.OpeningBookEntry(1386599246705254721L, 8, new OctiBotEngine.OpeningBookCandidate("73+h", 120), new OctiBotEngine.OpeningBookCandidate("73+a", 120), new OctiBotEngine.OpeningBookCandidate("53b-64", -43)),
new OctiBotEngine.OpeningBookEntry(1397079763714669334L, 8, new OctiBotEngine.OpeningBookCandidate("57+f", -4020), new OctiBotEngine.OpeningBookCandidate("37+d", -4020), new OctiBotEngine.OpeningBookCandidate("57+d", -4020)),
new OctiBotEngine.OpeningBookEntry(1399115384624923277L, 8, new OctiBotEngine.OpeningBookCandidate("57+e", -2333), new OctiBotEngine.OpeningBookCandidate("77+f", -2453), new OctiBotEngine.OpeningBookCandidate("77+e", -2632)),
new OctiBotEngine.OpeningBookEntry(1402691767108404664L, 8, new OctiBotEngine.OpeningBookCandidate("53+h", 1020), new OctiBotEngine.OpeningBookCandidate("53+a", 1020), new OctiBotEngine.OpeningBookCandidate("33b+a", 1020)),
new OctiBotEngine.OpeningBookEntry(1410070051965379256L, 8, new OctiBotEngine.OpeningBookCandidate("32+b", -472), new OctiBotEngine.OpeningBookCandidate("52g+h", -472), new OctiBotEngine.OpeningBookCandidate("22+a", -540)),
new OctiBotEngine.OpeningBookEntry(1412076437206330748L, 8, new OctiBotEngine.OpeningBookCandidate("33a+b", -400), new OctiBotEngine.OpeningBookCandidate("53g+h", -400), new OctiBotEngine.OpeningBookCandidate("73+h", -400)),
new OctiBotEngine.OpeningBookEntry(1416222633422210591L, 8, new OctiBotEngine.OpeningBookCandidate("33a+b", -870), new OctiBotEngine.OpeningBookCandidate("73+h", -1020), new OctiBotEngine.OpeningBookCandidate("53h+b", -1020)),
new OctiBotEngine.OpeningBookEntry(1419996616114783993L, 8, new OctiBotEngine.OpeningBookCandidate("33+b", -120), new OctiBotEngine.OpeningBookCandidate("53h-44", -120), new OctiBotEngine.OpeningBookCandidate("33+a", -120)),
new OctiBotEngine.OpeningBookEntry(1420818460878806395L, 8, new OctiBotEngine.OpeningBookCandidate("33d+a", 0), new OctiBotEngine.OpeningBookCandidate("33d+c", 0), new OctiBotEngine.OpeningBookCandidate("33d+b", -120)),
new OctiBotEngine.OpeningBookEntry(1426120057910411117L, 8, new OctiBotEngine.OpeningBookCandidate("46+e", -6141), new OctiBotEngine.OpeningBookCandidate("56+f", -6141), new OctiBotEngine.OpeningBookCandidate("26+e", -6141)),
new OctiBotEngine.OpeningBookEntry(1427726841197799022L, 8, new OctiBotEngine.OpeningBookCandidate("33h+a", 0), new OctiBotEngine.OpeningBookCandidate("33h+c", 0), new OctiBotEngine.OpeningBookCandidate("33h+b", -120)),
new OctiBotEngine.OpeningBookEntry(1430724513174988318L, 8, new OctiBotEngine.OpeningBookCandidate("42+a", 120), new OctiBotEngine.OpeningBookCandidate("43b+a", -182), new OctiBotEngine.OpeningBookCandidate("52+h", -721)),
new OctiBotEngine.OpeningBookEntry(1430950306311173065L, 8, new OctiBotEngine.OpeningBookCandidate("33d+a", -260), new OctiBotEngine.OpeningBookCandidate("33d+c", -260), new OctiBotEngine.OpeningBookCandidate("33d+b", -380)),
new OctiBotEngine.OpeningBookEntry(1434829233804796304L, 8, new OctiBotEngine.OpeningBookCandidate("57+e", -2333), new OctiBotEngine.OpeningBookCandidate("77+f", -2453), new OctiBotEngine.OpeningBookCandidate("77+e", -2632)),
new OctiBotEngine.OpeningBookEntry(1436526361176729241L, 8, new OctiBotEngine.OpeningBookCandidate("53h+a", 120), new OctiBotEngine.OpeningBookCandidate("73+a", 120), new OctiBotEngine.OpeningBookCandidate("53h-44", 120)),
new OctiBotEngine.OpeningBookEntry(1440957362248971178L, 8, new OctiBotEngine.OpeningBookCandidate("33a+b", 400), new OctiBotEngine.OpeningBookCandidate("33a+c", 400), new OctiBotEngine.OpeningBookCandidate("33a+d", 260)),
new OctiBotEngine.OpeningBookEntry(1443484962731450159L, 8, new OctiBotEngine.OpeningBookCandidate("77+e", 0), new OctiBotEngine.OpeningBookCandidate("77+g", 0), new OctiBotEngine.OpeningBookCandidate("77+f", 0)),
new OctiBotEngine.OpeningBookEntry(1444402358177214341L, 8, new OctiBotEngine.OpeningBookCandidate("53+a", -120), new OctiBotEngine.OpeningBookCandidate("53+b", -120), new OctiBotEngine.OpeningBookCandidate("73h+a", -120)),
new OctiBotEngine.OpeningBookEntry(1445967282429484477L, 8, new OctiBotEngine.OpeningBookCandidate("33f+a", -260), new OctiBotEngine.OpeningBookCandidate("33f+c", -260), new OctiBotEngine.OpeningBookCandidate("33f+b", -380)),
new OctiBotEngine.OpeningBookEntry(1445975021669569217L, 8, new OctiBotEngine.OpeningBookCandidate("77+e", -3100), new OctiBotEngine.OpeningBookCandidate("57+f", -3100), new OctiBotEngine.OpeningBookCandidate("37e+d", -3100)),
new OctiBotEngine.OpeningBookEntry(1446216549471016239L, 8, new OctiBotEngine.OpeningBookCandidate("32+a", -179), new OctiBotEngine.OpeningBookCandidate("42h+a", -179), new OctiBotEngine.OpeningBookCandidate("32+b", -407)),
new OctiBotEngine.OpeningBookEntry(1446442150233520063L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1577), new OctiBotEngine.OpeningBookCandidate("73+g", -1577), new OctiBotEngine.OpeningBookCandidate("73+h", -1577)),
new OctiBotEngine.OpeningBookEntry(1447421116921115194L, 8, new OctiBotEngine.OpeningBookCandidate("33+a", 245), new OctiBotEngine.OpeningBookCandidate("53h+a", 245), new OctiBotEngine.OpeningBookCandidate("33+b", 125)),
new OctiBotEngine.OpeningBookEntry(1448676769098833234L, 8, new OctiBotEngine.OpeningBookCandidate("33a+b", 280), new OctiBotEngine.OpeningBookCandidate("33a+c", 280), new OctiBotEngine.OpeningBookCandidate("33a+d", 140)),
new OctiBotEngine.OpeningBookEntry(1455504104555870785L, 8, new OctiBotEngine.OpeningBookCandidate("42+a", -195), new OctiBotEngine.OpeningBookCandidate("32ab-43", -195), new OctiBotEngine.OpeningBookCandidate("52+h", -1127)),
new OctiBotEngine.OpeningBookEntry(1456217107086023399L, 8, new OctiBotEngine.OpeningBookCandidate("57+e", -2577), new OctiBotEngine.OpeningBookCandidate("57+f", -2577), new OctiBotEngine.OpeningBookCandidate("37+d", -2577)),
new OctiBotEngine.OpeningBookEntry(1459937460961608668L, 8, new OctiBotEngine.OpeningBookCandidate("53b+a", 120), new OctiBotEngine.OpeningBookCandidate("73+h", 120), new OctiBotEngine.OpeningBookCandidate("53b-64", 120)),
new OctiBotEngine.OpeningBookEntry(1460061923278636963L, 8, new OctiBotEngine.OpeningBookCandidate("53+h", 0), new OctiBotEngine.OpeningBookCandidate("33a+b", 0), new OctiBotEngine.OpeningBookCandidate("53+a", 0)),
new OctiBotEngine.OpeningBookEntry(1460188723351362077L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1437), new OctiBotEngine.OpeningBookCandidate("73+g", -1437), new OctiBotEngine.OpeningBookCandidate("73+h", -1437)),
new OctiBotEngine.OpeningBookEntry(1476837753642834189L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1317), new OctiBotEngine.OpeningBookCandidate("73+g", -1317), new OctiBotEngine.OpeningBookCandidate("73+h", -1317)),
new OctiBotEngine.OpeningBookEntry(1484306230618164528L, 8, new OctiBotEngine.OpeningBookCandidate("33b+a", -140), new OctiBotEngine.OpeningBookCandidate("33b+c", -140), new OctiBotEngine.OpeningBookCandidate("33b+d", -400)),
new OctiBotEngine.OpeningBookEntry(1490201422720377221L, 8, new OctiBotEngine.OpeningBookCandidate("33b+a", 540), new OctiBotEngine.OpeningBookCandidate("33b+c", 540), new OctiBotEngine.OpeningBookCandidate("33b+d", 280)),
new OctiBotEngine.OpeningBookEntry(1492560851807779322L, 8, new OctiBotEngine.OpeningBookCandidate("37+d", -2601), new OctiBotEngine.OpeningBookCandidate("57+f", -2608), new OctiBotEngine.OpeningBookCandidate("37+b", -2721)),
new OctiBotEngine.OpeningBookEntry(1494171292960761149L, 8, new OctiBotEngine.OpeningBookCandidate("32+a", -240), new OctiBotEngine.OpeningBookCandidate("42ch-33", -240), new OctiBotEngine.OpeningBookCandidate("22+b", -240)),
new OctiBotEngine.OpeningBookEntry(1495211589782299838L, 8, new OctiBotEngine.OpeningBookCandidate("33+b", 0), new OctiBotEngine.OpeningBookCandidate("53a+h", 0), new OctiBotEngine.OpeningBookCandidate("33+a", 0)),
new OctiBotEngine.OpeningBookEntry(1495649119777759425L, 8, new OctiBotEngine.OpeningBookCandidate("33+a", 120), new OctiBotEngine.OpeningBookCandidate("73+h", 120), new OctiBotEngine.OpeningBookCandidate("53ab-64", 120)),
new OctiBotEngine.OpeningBookEntry(1498411396480310084L, 8, new OctiBotEngine.OpeningBookCandidate("42+a", -1128), new OctiBotEngine.OpeningBookCandidate("32b-43", -1128), new OctiBotEngine.OpeningBookCandidate("52+h", -1128)),
new OctiBotEngine.OpeningBookEntry(1504645013463550297L, 8, new OctiBotEngine.OpeningBookCandidate("53+h", -90), new OctiBotEngine.OpeningBookCandidate("53+a", -90), new OctiBotEngine.OpeningBookCandidate("53+b", -280)),
new OctiBotEngine.OpeningBookEntry(1508871920545029546L, 8, new OctiBotEngine.OpeningBookCandidate("32+b", -265), new OctiBotEngine.OpeningBookCandidate("32+a", -265), new OctiBotEngine.OpeningBookCandidate("52h-43", -1022)),
new OctiBotEngine.OpeningBookEntry(1518995506324576728L, 8, new OctiBotEngine.OpeningBookCandidate("33h+a", 0), new OctiBotEngine.OpeningBookCandidate("33h+c", 0), new OctiBotEngine.OpeningBookCandidate("33h+b", -120)),
new OctiBotEngine.OpeningBookEntry(1522589299179845676L, 8, new OctiBotEngine.OpeningBookCandidate("77+f", -3200), new OctiBotEngine.OpeningBookCandidate("37+e", -3200), new OctiBotEngine.OpeningBookCandidate("77+e", -3200)),
new OctiBotEngine.OpeningBookEntry(1524118362723221877L, 8, new OctiBotEngine.OpeningBookCandidate("33h+a", 400), new OctiBotEngine.OpeningBookCandidate("33h+c", 400), new OctiBotEngine.OpeningBookCandidate("33h+b", 280)),
new OctiBotEngine.OpeningBookEntry(1528351835913064402L, 8, new OctiBotEngine.OpeningBookCandidate("77+e", -1949), new OctiBotEngine.OpeningBookCandidate("57+e", -1949), new OctiBotEngine.OpeningBookCandidate("77+f", -1949)),
new OctiBotEngine.OpeningBookEntry(1529866145429879919L, 8, new OctiBotEngine.OpeningBookCandidate("57+d", -2774), new OctiBotEngine.OpeningBookCandidate("77+f", -2774), new OctiBotEngine.OpeningBookCandidate("57+f", -3473)),
new OctiBotEngine.OpeningBookEntry(1529982001827808703L, 8, new OctiBotEngine.OpeningBookCandidate("32bg-43", -1287), new OctiBotEngine.OpeningBookCandidate("42+a", -1287), new OctiBotEngine.OpeningBookCandidate("52+h", -1635)),
new OctiBotEngine.OpeningBookEntry(1532299856842063849L, 8, new OctiBotEngine.OpeningBookCandidate("42+a", -841), new OctiBotEngine.OpeningBookCandidate("32b-43", -841), new OctiBotEngine.OpeningBookCandidate("32b+a", -968)),
new OctiBotEngine.OpeningBookEntry(1532659198214267324L, 8, new OctiBotEngine.OpeningBookCandidate("33a+b", 140), new OctiBotEngine.OpeningBookCandidate("33a+c", 140), new OctiBotEngine.OpeningBookCandidate("33a+d", 0)),
new OctiBotEngine.OpeningBookEntry(1533192683264621033L, 8, new OctiBotEngine.OpeningBookCandidate("33a+b", 400), new OctiBotEngine.OpeningBookCandidate("33a+c", 400), new OctiBotEngine.OpeningBookCandidate("33a+d", 260)),
new OctiBotEngine.OpeningBookEntry(1537879058873773305L, 8, new OctiBotEngine.OpeningBookCandidate("22+b", 299), new OctiBotEngine.OpeningBookCandidate("32+a", 299), new OctiBotEngine.OpeningBookCandidate("22+c", 80)),
new OctiBotEngine.OpeningBookEntry(1538917213449520729L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1177), new OctiBotEngine.OpeningBookCandidate("73+g", -1177), new OctiBotEngine.OpeningBookCandidate("73+h", -1177)),
new OctiBotEngine.OpeningBookEntry(1544656609353399447L, 8, new OctiBotEngine.OpeningBookCandidate("33+b", -400), new OctiBotEngine.OpeningBookCandidate("53h-44", -400), new OctiBotEngine.OpeningBookCandidate("53h+a", -400)),
new OctiBotEngine.OpeningBookEntry(1545324940704389226L, 8, new OctiBotEngine.OpeningBookCandidate("33+a", 120), new OctiBotEngine.OpeningBookCandidate("53+b", 120), new OctiBotEngine.OpeningBookCandidate("53+a", 120)),
new OctiBotEngine.OpeningBookEntry(1545810825093962985L, 8, new OctiBotEngine.OpeningBookCandidate("77+e", -2752), new OctiBotEngine.OpeningBookCandidate("37+d", -2752), new OctiBotEngine.OpeningBookCandidate("77+d", -2872)),
new OctiBotEngine.OpeningBookEntry(1547031158541072647L, 8, new OctiBotEngine.OpeningBookCandidate("32+b", -2141), new OctiBotEngine.OpeningBookCandidate("32+a", -3059), new OctiBotEngine.OpeningBookCandidate("42a+h", -3059)),
new OctiBotEngine.OpeningBookEntry(1547333587706818673L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1317), new OctiBotEngine.OpeningBookCandidate("73+g", -1317), new OctiBotEngine.OpeningBookCandidate("73+h", -1317)),
new OctiBotEngine.OpeningBookEntry(1549722984694601730L, 8, new OctiBotEngine.OpeningBookCandidate("32a+b", 299), new OctiBotEngine.OpeningBookCandidate("52+h", -1127), new OctiBotEngine.OpeningBookCandidate("32a+g", -1307)),
new OctiBotEngine.OpeningBookEntry(1550191499735517041L, 8, new OctiBotEngine.OpeningBookCandidate("53h+a", 0), new OctiBotEngine.OpeningBookCandidate("33+b", 0), new OctiBotEngine.OpeningBookCandidate("53h-44", 0)),
new OctiBotEngine.OpeningBookEntry(1553919607563553459L, 8, new OctiBotEngine.OpeningBookCandidate("32+b", -620), new OctiBotEngine.OpeningBookCandidate("42+a", -620), new OctiBotEngine.OpeningBookCandidate("42+h", -941)),
new OctiBotEngine.OpeningBookEntry(1558935376137116465L, 8, new OctiBotEngine.OpeningBookCandidate("77+f", -3930), new OctiBotEngine.OpeningBookCandidate("57d+f", -3930), new OctiBotEngine.OpeningBookCandidate("37+e", -3930)),
new OctiBotEngine.OpeningBookEntry(1560974336549472505L, 8, new OctiBotEngine.OpeningBookCandidate("33c+b", 540), new OctiBotEngine.OpeningBookCandidate("33c+a", 540), new OctiBotEngine.OpeningBookCandidate("33c+d", 400)),
new OctiBotEngine.OpeningBookEntry(1561442421377191005L, 8, new OctiBotEngine.OpeningBookCandidate("52+h", -179), new OctiBotEngine.OpeningBookCandidate("32b-43", -195), new OctiBotEngine.OpeningBookCandidate("52+b", -1079)),
new OctiBotEngine.OpeningBookEntry(1561454672549551021L, 8, new OctiBotEngine.OpeningBookCandidate("53+b", 0), new OctiBotEngine.OpeningBookCandidate("73a+h", 0), new OctiBotEngine.OpeningBookCandidate("53+a", 0)),
new OctiBotEngine.OpeningBookEntry(1563424430643524998L, 8, new OctiBotEngine.OpeningBookCandidate("57+e", -2333), new OctiBotEngine.OpeningBookCandidate("37+d", -2453), new OctiBotEngine.OpeningBookCandidate("37+e", -2601)),
new OctiBotEngine.OpeningBookEntry(1565014850061721458L, 8, new OctiBotEngine.OpeningBookCandidate("57+e", -2697), new OctiBotEngine.OpeningBookCandidate("57+d", -2697), new OctiBotEngine.OpeningBookCandidate("77+f", -2697)),
new OctiBotEngine.OpeningBookEntry(1568856340676093515L, 8, new OctiBotEngine.OpeningBookCandidate("33c+b", 0), new OctiBotEngine.OpeningBookCandidate("33c+a", 0), new OctiBotEngine.OpeningBookCandidate("33c+d", -140)),
new OctiBotEngine.OpeningBookEntry(1574981600219246299L, 8, new OctiBotEngine.OpeningBookCandidate("33f+a", -400), new OctiBotEngine.OpeningBookCandidate("33f+c", -400), new OctiBotEngine.OpeningBookCandidate("33f+b", -520)),
new OctiBotEngine.OpeningBookEntry(1586879265823238326L, 8, new OctiBotEngine.OpeningBookCandidate("37+d", -2213), new OctiBotEngine.OpeningBookCandidate("37+e", -2232), new OctiBotEngine.OpeningBookCandidate("57+e", -2232)),
new OctiBotEngine.OpeningBookEntry(1593934573758094325L, 8, new OctiBotEngine.OpeningBookCandidate("33d+a", 400), new OctiBotEngine.OpeningBookCandidate("33d+c", 400), new OctiBotEngine.OpeningBookCandidate("33d+b", 280)),
new OctiBotEngine.OpeningBookEntry(1599110817245198915L, 8, new OctiBotEngine.OpeningBookCandidate("32+a", 299), new OctiBotEngine.OpeningBookCandidate("42h-33", 299), new OctiBotEngine.OpeningBookCandidate("22b+c", 80)),
new OctiBotEngine.OpeningBookEntry(1600330836233885550L, 8, new OctiBotEngine.OpeningBookCandidate("37+e", -2752), new OctiBotEngine.OpeningBookCandidate("57d+e", -2752), new OctiBotEngine.OpeningBookCandidate("77+f", -2752)),
new OctiBotEngine.OpeningBookEntry(1600731007342609608L, 8, new OctiBotEngine.OpeningBookCandidate("77+e", -2752), new OctiBotEngine.OpeningBookCandidate("57+f", -2752), new OctiBotEngine.OpeningBookCandidate("37+d", -2752)),
new OctiBotEngine.OpeningBookEntry(1601141391047016172L, 8, new OctiBotEngine.OpeningBookCandidate("53b+a", 120), new OctiBotEngine.OpeningBookCandidate("33+a", 120), new OctiBotEngine.OpeningBookCandidate("73h+a", 120)),
new OctiBotEngine.OpeningBookEntry(1601582083228564115L, 8, new OctiBotEngine.OpeningBookCandidate("53+b", -1350), new OctiBotEngine.OpeningBookCandidate("73ah-64", -1350), new OctiBotEngine.OpeningBookCandidate("53+h", -1540)),
new OctiBotEngine.OpeningBookEntry(1602873181432383990L, 8, new OctiBotEngine.OpeningBookCandidate("42+a", -195), new OctiBotEngine.OpeningBookCandidate("32b-43", -195), new OctiBotEngine.OpeningBookCandidate("32b+a", -195)),
new OctiBotEngine.OpeningBookEntry(1604538776524114934L, 8, new OctiBotEngine.OpeningBookCandidate("52+h", 387), new OctiBotEngine.OpeningBookCandidate("32b+a", 387), new OctiBotEngine.OpeningBookCandidate("42+a", 387)),
new OctiBotEngine.OpeningBookEntry(1609474490967671132L, 8, new OctiBotEngine.OpeningBookCandidate("73+h", -90), new OctiBotEngine.OpeningBookCandidate("53b+a", -90), new OctiBotEngine.OpeningBookCandidate("53b-64", -810)),
new OctiBotEngine.OpeningBookEntry(1614266852758383886L, 8, new OctiBotEngine.OpeningBookCandidate("33b+a", 0), new OctiBotEngine.OpeningBookCandidate("33b+c", 0), new OctiBotEngine.OpeningBookCandidate("33b+d", -260)),
new OctiBotEngine.OpeningBookEntry(1627193398163791198L, 8, new OctiBotEngine.OpeningBookCandidate("42+a", -217), new OctiBotEngine.OpeningBookCandidate("22+b", -217), new OctiBotEngine.OpeningBookCandidate("42+h", -217)),
new OctiBotEngine.OpeningBookEntry(1628844626680214791L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1577), new OctiBotEngine.OpeningBookCandidate("73+g", -1577), new OctiBotEngine.OpeningBookCandidate("73+h", -1577)),
new OctiBotEngine.OpeningBookEntry(1636678012836426867L, 8, new OctiBotEngine.OpeningBookCandidate("37+e", -2654), new OctiBotEngine.OpeningBookCandidate("77+f", -2654), new OctiBotEngine.OpeningBookCandidate("57d-66", -2654)),
new OctiBotEngine.OpeningBookEntry(1638736770380036643L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1297), new OctiBotEngine.OpeningBookCandidate("73+g", -1297), new OctiBotEngine.OpeningBookCandidate("73+h", -1297)),
new OctiBotEngine.OpeningBookEntry(1640307021286570668L, 8, new OctiBotEngine.OpeningBookCandidate("33a+b", 0), new OctiBotEngine.OpeningBookCandidate("33a+c", 0), new OctiBotEngine.OpeningBookCandidate("33a+d", -140)),
new OctiBotEngine.OpeningBookEntry(1645257609381667393L, 8, new OctiBotEngine.OpeningBookCandidate("33+a", -90), new OctiBotEngine.OpeningBookCandidate("73+h", -90), new OctiBotEngine.OpeningBookCandidate("53ab-64", -90)),
new OctiBotEngine.OpeningBookEntry(1647445862975661796L, 8, new OctiBotEngine.OpeningBookCandidate("33+b", 0), new OctiBotEngine.OpeningBookCandidate("53h-44", 0), new OctiBotEngine.OpeningBookCandidate("53h+a", 0)),
new OctiBotEngine.OpeningBookEntry(1649579921445556298L, 8, new OctiBotEngine.OpeningBookCandidate("53+a", -120), new OctiBotEngine.OpeningBookCandidate("33+b", -120), new OctiBotEngine.OpeningBookCandidate("53+h", -299)),
new OctiBotEngine.OpeningBookEntry(1654243284266996115L, 8, new OctiBotEngine.OpeningBookCandidate("32+a", -1248), new OctiBotEngine.OpeningBookCandidate("42h-33", -1248), new OctiBotEngine.OpeningBookCandidate("22+b", -1248)),
new OctiBotEngine.OpeningBookEntry(1654892954324782290L, 8, new OctiBotEngine.OpeningBookCandidate("53c+h", -280), new OctiBotEngine.OpeningBookCandidate("33b+a", -280), new OctiBotEngine.OpeningBookCandidate("73+a", -280)),
new OctiBotEngine.OpeningBookEntry(1656112478025812019L, 8, new OctiBotEngine.OpeningBookCandidate("73+h", -977), new OctiBotEngine.OpeningBookCandidate("53h+a", -977), new OctiBotEngine.OpeningBookCandidate("53h+b", -1020)),
new OctiBotEngine.OpeningBookEntry(1656871811205380234L, 8, new OctiBotEngine.OpeningBookCandidate("42+h", -3179), new OctiBotEngine.OpeningBookCandidate("42+a", -3179), new OctiBotEngine.OpeningBookCandidate("32a+b", -3179)),
new OctiBotEngine.OpeningBookEntry(1657962623070259493L, 8, new OctiBotEngine.OpeningBookCandidate("33f+a", -400), new OctiBotEngine.OpeningBookCandidate("33f+c", -400), new OctiBotEngine.OpeningBookCandidate("33f+b", -520)),
new OctiBotEngine.OpeningBookEntry(1666704813247329701L, 8, new OctiBotEngine.OpeningBookCandidate("37+d", -3100), new OctiBotEngine.OpeningBookCandidate("57+f", -3100), new OctiBotEngine.OpeningBookCandidate("37+e", -3100)),
new OctiBotEngine.OpeningBookEntry(1668932209318318709L, 8, new OctiBotEngine.OpeningBookCandidate("33a+b", -260), new OctiBotEngine.OpeningBookCandidate("33a+c", -260), new OctiBotEngine.OpeningBookCandidate("33a+d", -400)),
new OctiBotEngine.OpeningBookEntry(1674210858505996513L, 8, new OctiBotEngine.OpeningBookCandidate("53+b", -419), new OctiBotEngine.OpeningBookCandidate("73+h", -419), new OctiBotEngine.OpeningBookCandidate("53+a", -419)),
new OctiBotEngine.OpeningBookEntry(1674941937756019130L, 8, new OctiBotEngine.OpeningBookCandidate("42+h", -120), new OctiBotEngine.OpeningBookCandidate("42+a", -620), new OctiBotEngine.OpeningBookCandidate("32a+b", -1199)),
new OctiBotEngine.OpeningBookEntry(1677570322871273046L, 8, new OctiBotEngine.OpeningBookCandidate("53+a", 0), new OctiBotEngine.OpeningBookCandidate("73+h", -120), new OctiBotEngine.OpeningBookCandidate("73+a", -244)),
new OctiBotEngine.OpeningBookEntry(1681418255970629457L, 8, new OctiBotEngine.OpeningBookCandidate("53+a", 0), new OctiBotEngine.OpeningBookCandidate("53+b", 0), new OctiBotEngine.OpeningBookCandidate("73h+a", 0)),
new OctiBotEngine.OpeningBookEntry(1684615132968518770L, 8, new OctiBotEngine.OpeningBookCandidate("33c+b", 0), new OctiBotEngine.OpeningBookCandidate("33c+a", 0), new OctiBotEngine.OpeningBookCandidate("33c+d", -140)),
new OctiBotEngine.OpeningBookEntry(1690948011553604501L, 8, new OctiBotEngine.OpeningBookCandidate("32+a", -195), new OctiBotEngine.OpeningBookCandidate("33h+a", -195), new OctiBotEngine.OpeningBookCandidate("52+h", -633)),
new OctiBotEngine.OpeningBookEntry(1695277066793098910L, 8, new OctiBotEngine.OpeningBookCandidate("77+f", -2721), new OctiBotEngine.OpeningBookCandidate("57+b", -2721), new OctiBotEngine.OpeningBookCandidate("77+h", -2721)),
new OctiBotEngine.OpeningBookEntry(1697782247570634082L, 8, new OctiBotEngine.OpeningBookCandidate("33a+b", 140), new OctiBotEngine.OpeningBookCandidate("33a+c", 140), new OctiBotEngine.OpeningBookCandidate("33a+d", 0)),
new OctiBotEngine.OpeningBookEntry(1703049657616684728L, 8, new OctiBotEngine.OpeningBookCandidate("57+f", -3100), new OctiBotEngine.OpeningBookCandidate("37+d", -3100), new OctiBotEngine.OpeningBookCandidate("57+e", -3100)),
new OctiBotEngine.OpeningBookEntry(1705299758165872087L, 8, new OctiBotEngine.OpeningBookCandidate("33c+b", -140), new OctiBotEngine.OpeningBookCandidate("33c+a", -140), new OctiBotEngine.OpeningBookCandidate("33c+d", -280)),
new OctiBotEngine.OpeningBookEntry(1705656998870445859L, 8, new OctiBotEngine.OpeningBookCandidate("77+f", -2453), new OctiBotEngine.OpeningBookCandidate("57+e", -2453), new OctiBotEngine.OpeningBookCandidate("57+d", -2608)),
new OctiBotEngine.OpeningBookEntry(1709302005380143575L, 8, new OctiBotEngine.OpeningBookCandidate("33a+b", 260), new OctiBotEngine.OpeningBookCandidate("33a+c", 260), new OctiBotEngine.OpeningBookCandidate("33a+d", 120)),
new OctiBotEngine.OpeningBookEntry(1711079876624837960L, 8, new OctiBotEngine.OpeningBookCandidate("33b+a", 140), new OctiBotEngine.OpeningBookCandidate("33b+c", 140), new OctiBotEngine.OpeningBookCandidate("33b+d", -120)),
new OctiBotEngine.OpeningBookEntry(1712030429333155547L, 8, new OctiBotEngine.OpeningBookCandidate("53+h", -120), new OctiBotEngine.OpeningBookCandidate("53+a", -120), new OctiBotEngine.OpeningBookCandidate("53+b", -1110)),
new OctiBotEngine.OpeningBookEntry(1712718898520352075L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", 0), new OctiBotEngine.OpeningBookCandidate("33b+a", 0), new OctiBotEngine.OpeningBookCandidate("73+h", -120)),
new OctiBotEngine.OpeningBookEntry(1719854060305653272L, 8, new OctiBotEngine.OpeningBookCandidate("32+b", -721), new OctiBotEngine.OpeningBookCandidate("32+a", -1238), new OctiBotEngine.OpeningBookCandidate("22a+b", -1740)),
new OctiBotEngine.OpeningBookEntry(1721918652357808856L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1317), new OctiBotEngine.OpeningBookCandidate("73+g", -1317), new OctiBotEngine.OpeningBookCandidate("73+h", -1317)),
new OctiBotEngine.OpeningBookEntry(1722024438095337718L, 8, new OctiBotEngine.OpeningBookCandidate("42+a", 0), new OctiBotEngine.OpeningBookCandidate("32b-43", 0), new OctiBotEngine.OpeningBookCandidate("32b+h", -1079)),
new OctiBotEngine.OpeningBookEntry(1733252299322071806L, 8, new OctiBotEngine.OpeningBookCandidate("53+b", -500), new OctiBotEngine.OpeningBookCandidate("73+h", -500), new OctiBotEngine.OpeningBookCandidate("53+a", -500)),
new OctiBotEngine.OpeningBookEntry(1738322869777523787L, 8, new OctiBotEngine.OpeningBookCandidate("33b+a", 260), new OctiBotEngine.OpeningBookCandidate("33b+c", 260), new OctiBotEngine.OpeningBookCandidate("33b+d", 0)),
new OctiBotEngine.OpeningBookEntry(1738396451601018323L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1177), new OctiBotEngine.OpeningBookCandidate("73+g", -1177), new OctiBotEngine.OpeningBookCandidate("73+h", -1177)),
new OctiBotEngine.OpeningBookEntry(1740295088089425115L, 8, new OctiBotEngine.OpeningBookCandidate("33f+a", -260), new OctiBotEngine.OpeningBookCandidate("33f+c", -260), new OctiBotEngine.OpeningBookCandidate("33f+b", -380)),
new OctiBotEngine.OpeningBookEntry(1747535704149235685L, 8, new OctiBotEngine.OpeningBookCandidate("77+f", -2072), new OctiBotEngine.OpeningBookCandidate("37e+d", -2072), new OctiBotEngine.OpeningBookCandidate("57+b", -2182)),
new OctiBotEngine.OpeningBookEntry(1748651853584869772L, 8, new OctiBotEngine.OpeningBookCandidate("33c+b", 140), new OctiBotEngine.OpeningBookCandidate("33c+a", 140), new OctiBotEngine.OpeningBookCandidate("33c+d", 0)),
new OctiBotEngine.OpeningBookEntry(1750780096847545185L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1717), new OctiBotEngine.OpeningBookCandidate("73+g", -1717), new OctiBotEngine.OpeningBookCandidate("73+h", -1717)),
new OctiBotEngine.OpeningBookEntry(1754464098104621676L, 8, new OctiBotEngine.OpeningBookCandidate("33+a", 0), new OctiBotEngine.OpeningBookCandidate("73+a", 0), new OctiBotEngine.OpeningBookCandidate("33+b", 0)),
new OctiBotEngine.OpeningBookEntry(1756985258828341709L, 8, new OctiBotEngine.OpeningBookCandidate("57+d", -2651), new OctiBotEngine.OpeningBookCandidate("77+f", -2651), new OctiBotEngine.OpeningBookCandidate("57+f", -3233)),
new OctiBotEngine.OpeningBookEntry(1763074734346836764L, 8, new OctiBotEngine.OpeningBookCandidate("53b-64", 0), new OctiBotEngine.OpeningBookCandidate("33+a", 0), new OctiBotEngine.OpeningBookCandidate("53b+a", 0)),
new OctiBotEngine.OpeningBookEntry(1764551591869176912L, 8, new OctiBotEngine.OpeningBookCandidate("33h+a", -140), new OctiBotEngine.OpeningBookCandidate("33h+c", -140), new OctiBotEngine.OpeningBookCandidate("33h+b", -260)),
new OctiBotEngine.OpeningBookEntry(1767481412352868472L, 8, new OctiBotEngine.OpeningBookCandidate("33+b", -419), new OctiBotEngine.OpeningBookCandidate("73+a", -419), new OctiBotEngine.OpeningBookCandidate("33+a", -419)),
new OctiBotEngine.OpeningBookEntry(1769938421182063865L, 8, new OctiBotEngine.OpeningBookCandidate("32+a", -1022), new OctiBotEngine.OpeningBookCandidate("33b+a", -1022), new OctiBotEngine.OpeningBookCandidate("32+b", -1022)),
new OctiBotEngine.OpeningBookEntry(1770654613074262613L, 8, new OctiBotEngine.OpeningBookCandidate("33+b", -43), new OctiBotEngine.OpeningBookCandidate("53h+a", -43), new OctiBotEngine.OpeningBookCandidate("53h-44", -43)),
new OctiBotEngine.OpeningBookEntry(1773894544257233249L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1177), new OctiBotEngine.OpeningBookCandidate("73+g", -1177), new OctiBotEngine.OpeningBookCandidate("73+h", -1177)),
new OctiBotEngine.OpeningBookEntry(1775344334364963441L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1577), new OctiBotEngine.OpeningBookCandidate("73+g", -1577), new OctiBotEngine.OpeningBookCandidate("73+h", -1577)),
new OctiBotEngine.OpeningBookEntry(1776395778074054322L, 8, new OctiBotEngine.OpeningBookCandidate("33h+a", 260), new OctiBotEngine.OpeningBookCandidate("33h+c", 260), new OctiBotEngine.OpeningBookCandidate("33h+b", 140)),
new OctiBotEngine.OpeningBookEntry(1777825573574155215L, 8, new OctiBotEngine.OpeningBookCandidate("42+h", -3603), new OctiBotEngine.OpeningBookCandidate("32+a", -3838), new OctiBotEngine.OpeningBookCandidate("52+a", -3838)),
new OctiBotEngine.OpeningBookEntry(1781917788350375561L, 8, new OctiBotEngine.OpeningBookCandidate("53+b", 0), new OctiBotEngine.OpeningBookCandidate("73a+h", 0), new OctiBotEngine.OpeningBookCandidate("53+h", 0)),
new OctiBotEngine.OpeningBookEntry(1781926948965462274L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1837), new OctiBotEngine.OpeningBookCandidate("73+g", -1837), new OctiBotEngine.OpeningBookCandidate("73+h", -1837)),
new OctiBotEngine.OpeningBookEntry(1795881512163487102L, 8, new OctiBotEngine.OpeningBookCandidate("33f+a", -400), new OctiBotEngine.OpeningBookCandidate("33f+c", -400), new OctiBotEngine.OpeningBookCandidate("33f+b", -520)),
new OctiBotEngine.OpeningBookEntry(1796778252336967366L, 8, new OctiBotEngine.OpeningBookCandidate("36+e", -6141), new OctiBotEngine.OpeningBookCandidate("26+d", -6141), new OctiBotEngine.OpeningBookCandidate("56+e", -6141)),
new OctiBotEngine.OpeningBookEntry(1797535298786353107L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1437), new OctiBotEngine.OpeningBookCandidate("73+g", -1437), new OctiBotEngine.OpeningBookCandidate("73+h", -1437)),
new OctiBotEngine.OpeningBookEntry(1801686789741719525L, 8, new OctiBotEngine.OpeningBookCandidate("77+e", -2980), new OctiBotEngine.OpeningBookCandidate("37+d", -2980), new OctiBotEngine.OpeningBookCandidate("57f-46", -2980)),
new OctiBotEngine.OpeningBookEntry(1802305745290867754L, 8, new OctiBotEngine.OpeningBookCandidate("77+e", -2213), new OctiBotEngine.OpeningBookCandidate("37+d", -2213), new OctiBotEngine.OpeningBookCandidate("57e+f", -2213)),
new OctiBotEngine.OpeningBookEntry(1803400501032584615L, 8, new OctiBotEngine.OpeningBookCandidate("33f+a", -660), new OctiBotEngine.OpeningBookCandidate("33f+c", -660), new OctiBotEngine.OpeningBookCandidate("33f+b", -780)),
new OctiBotEngine.OpeningBookEntry(1810866207983272450L, 8, new OctiBotEngine.OpeningBookCandidate("77+f", -2333), new OctiBotEngine.OpeningBookCandidate("37+d", -2453), new OctiBotEngine.OpeningBookCandidate("37+e", -2632)),
new OctiBotEngine.OpeningBookEntry(1812676179534186898L, 8, new OctiBotEngine.OpeningBookCandidate("57+d", -2360), new OctiBotEngine.OpeningBookCandidate("37+e", -2360), new OctiBotEngine.OpeningBookCandidate("57+e", -2360)),
new OctiBotEngine.OpeningBookEntry(1821639360138359281L, 8, new OctiBotEngine.OpeningBookCandidate("33+b", -90), new OctiBotEngine.OpeningBookCandidate("53a+h", -90), new OctiBotEngine.OpeningBookCandidate("73a+h", -610)),
new OctiBotEngine.OpeningBookEntry(1823403676613052522L, 8, new OctiBotEngine.OpeningBookCandidate("53h+a", -163), new OctiBotEngine.OpeningBookCandidate("33+b", -163), new OctiBotEngine.OpeningBookCandidate("33+a", -318)),
new OctiBotEngine.OpeningBookEntry(1824540372814571886L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1977), new OctiBotEngine.OpeningBookCandidate("73+g", -1977), new OctiBotEngine.OpeningBookCandidate("73+h", -1977)),
new OctiBotEngine.OpeningBookEntry(1833105180872646470L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1837), new OctiBotEngine.OpeningBookCandidate("73+g", -1837), new OctiBotEngine.OpeningBookCandidate("73+h", -1837)),
new OctiBotEngine.OpeningBookEntry(1835612236515219509L, 8, new OctiBotEngine.OpeningBookCandidate("33f+a", -400), new OctiBotEngine.OpeningBookCandidate("33f+c", -400), new OctiBotEngine.OpeningBookCandidate("33f+b", -520)),
new OctiBotEngine.OpeningBookEntry(1837523723316926263L, 8, new OctiBotEngine.OpeningBookCandidate("77+e", -2213), new OctiBotEngine.OpeningBookCandidate("37+d", -2213), new OctiBotEngine.OpeningBookCandidate("57e+f", -2213)),
new OctiBotEngine.OpeningBookEntry(1839394260138568997L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1437), new OctiBotEngine.OpeningBookCandidate("73+g", -1437), new OctiBotEngine.OpeningBookCandidate("73+h", -1437)),
new OctiBotEngine.OpeningBookEntry(1845205669047702165L, 8, new OctiBotEngine.OpeningBookCandidate("33a+b", 140), new OctiBotEngine.OpeningBookCandidate("33a+c", 140), new OctiBotEngine.OpeningBookCandidate("33a+d", 0)),
new OctiBotEngine.OpeningBookEntry(1847806170381458189L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1577), new OctiBotEngine.OpeningBookCandidate("73+g", -1577), new OctiBotEngine.OpeningBookCandidate("73+h", -1577)),
new OctiBotEngine.OpeningBookEntry(1855468105939849974L, 8, new OctiBotEngine.OpeningBookCandidate("33d+a", 520), new OctiBotEngine.OpeningBookCandidate("33d+c", 520), new OctiBotEngine.OpeningBookCandidate("33d+b", 400)),
new OctiBotEngine.OpeningBookEntry(1856858300372947692L, 8, new OctiBotEngine.OpeningBookCandidate("33a+b", -620), new OctiBotEngine.OpeningBookCandidate("53+b", -690), new OctiBotEngine.OpeningBookCandidate("73a+h", -690)),
new OctiBotEngine.OpeningBookEntry(1869082506891670653L, 8, new OctiBotEngine.OpeningBookCandidate("53+h", -120), new OctiBotEngine.OpeningBookCandidate("53+a", -120), new OctiBotEngine.OpeningBookCandidate("53+b", -210)),
new OctiBotEngine.OpeningBookEntry(1870976040813858316L, 8, new OctiBotEngine.OpeningBookCandidate("73+h", 0), new OctiBotEngine.OpeningBookCandidate("53a+b", 0), new OctiBotEngine.OpeningBookCandidate("73+a", 0)),
new OctiBotEngine.OpeningBookEntry(1871104510419958823L, 8, new OctiBotEngine.OpeningBookCandidate("33a+b", 400), new OctiBotEngine.OpeningBookCandidate("33a+c", 400), new OctiBotEngine.OpeningBookCandidate("33a+d", 260)),
new OctiBotEngine.OpeningBookEntry(1881382641857978725L, 8, new OctiBotEngine.OpeningBookCandidate("33b+a", 140), new OctiBotEngine.OpeningBookCandidate("33b+c", 140), new OctiBotEngine.OpeningBookCandidate("33b+d", -120)),
new OctiBotEngine.OpeningBookEntry(1885389686113334725L, 8, new OctiBotEngine.OpeningBookCandidate("53+b", -438), new OctiBotEngine.OpeningBookCandidate("73+h", -438), new OctiBotEngine.OpeningBookCandidate("53+h", -1140)),
new OctiBotEngine.OpeningBookEntry(1892356955260366852L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", 0), new OctiBotEngine.OpeningBookCandidate("53a+h", 0), new OctiBotEngine.OpeningBookCandidate("73+h", -120)),
new OctiBotEngine.OpeningBookEntry(1892737760882461301L, 8, new OctiBotEngine.OpeningBookCandidate("53+b", 0), new OctiBotEngine.OpeningBookCandidate("53+a", 0), new OctiBotEngine.OpeningBookCandidate("73h+a", 0)),
new OctiBotEngine.OpeningBookEntry(1894542359430662559L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -43), new OctiBotEngine.OpeningBookCandidate("53h+a", -43), new OctiBotEngine.OpeningBookCandidate("53h-44", -43)),
new OctiBotEngine.OpeningBookEntry(1899054210116714957L, 8, new OctiBotEngine.OpeningBookCandidate("33+b", 0), new OctiBotEngine.OpeningBookCandidate("73+a", 0), new OctiBotEngine.OpeningBookCandidate("44h+a", 0)),
new OctiBotEngine.OpeningBookEntry(1899707350930920015L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1437), new OctiBotEngine.OpeningBookCandidate("73+g", -1437), new OctiBotEngine.OpeningBookCandidate("73+h", -1437)),
new OctiBotEngine.OpeningBookEntry(1900181666890414157L, 8, new OctiBotEngine.OpeningBookCandidate("33f+a", -400), new OctiBotEngine.OpeningBookCandidate("33f+c", -400), new OctiBotEngine.OpeningBookCandidate("33f+b", -520)),
new OctiBotEngine.OpeningBookEntry(1903024512092108097L, 8, new OctiBotEngine.OpeningBookCandidate("32+a", -461), new OctiBotEngine.OpeningBookCandidate("42+h", -461), new OctiBotEngine.OpeningBookCandidate("42+a", -581)),
new OctiBotEngine.OpeningBookEntry(1905023670729936855L, 8, new OctiBotEngine.OpeningBookCandidate("33b+a", -400), new OctiBotEngine.OpeningBookCandidate("33b+c", -400), new OctiBotEngine.OpeningBookCandidate("33b+d", -660)),
new OctiBotEngine.OpeningBookEntry(1907901312333454699L, 8, new OctiBotEngine.OpeningBookCandidate("73+a", -1437), new OctiBotEngine.OpeningBookCandidate("73+g", -1437), new OctiBotEngine.OpeningBookCandidate("73+h", -1437)),
new OctiBotEngine.OpeningBookEntry(1916026053473854394L, 8, new OctiBotEngine.OpeningBookCandidate("77+f", -2651), new OctiBotEngine.OpeningBookCandidate("77+e", -2651), new OctiBotEngine.OpeningBookCandidate("37+d", -2651)),
new OctiBotEngine.OpeningBookEntry(1917214846718873845L, 8, new OctiBotEngine.OpeningBookCandidate("46+e", -3343), new OctiBotEngine.OpeningBookCandidate("36+d", -3343), new OctiBotEngine.OpeningBookCandidate("56+f", -3343)),
new OctiBotEngine.OpeningBookEntry(1917764657396010610L, 8, new OctiBotEngine.OpeningBookCandidate("33c+b", 140), new OctiBotEngine.OpeningBookCandidate("33c+a", 140), new OctiBotEngine.OpeningBookCandidate("33c+d", 0)),
new OctiBotEngine.OpeningBookEntry(1921100249576101592L, 8, new OctiBotEngine.OpeningBookCandidate("73+h", -163), new OctiBotEngine.OpeningBookCandidate("53a+b", -163), new OctiBotEngine.OpeningBookCandidate("53a+h", -977)),
new OctiBotEngine.OpeningBookEntry(1923476346696040882L, 8, new OctiBotEngine.OpeningBookCandidate("37+d", -2721), new OctiBotEngine.OpeningBookCandidate("57+h", -2721), new OctiBotEngine.OpeningBookCandidate("37+b", -2721)),
        };
    }

    // Fixed table of opening book entries, each with its scored candidate moves.
    private static OpeningBookEntry[] chunk1() {
        return new OpeningBookEntry[] {
        new OpeningBookEntry(1925303152013445306L, 8, new OpeningBookCandidate("42+a", 441), new OpeningBookCandidate("52+h", 441), new OpeningBookCandidate("52+g", -99))
        , new OpeningBookEntry(1925998569153545842L, 8, new OpeningBookCandidate("33b+a", -260), new OpeningBookCandidate("33b+c", -260), new OpeningBookCandidate("33b+d", -520))
        , new OpeningBookEntry(1927576986349540121L, 8, new OpeningBookCandidate("73+a", -440), new OpeningBookCandidate("53+h", -440), new OpeningBookCandidate("73+b", -560))
        , new OpeningBookEntry(1929415615802614485L, 8, new OpeningBookCandidate("57+f", -4360), new OpeningBookCandidate("77+f", -5080), new OpeningBookCandidate("57+d", -6510))
        , new OpeningBookEntry(1930009128609834286L, 8, new OpeningBookCandidate("33h+a", 120), new OpeningBookCandidate("33h+c", 120), new OpeningBookCandidate("33h+b", 0))
        , new OpeningBookEntry(1933880538651207872L, 8, new OpeningBookCandidate("33b+a", 0), new OpeningBookCandidate("33b+c", 0), new OpeningBookCandidate("33b+d", -260))
        , new OpeningBookEntry(1934678045999452262L, 8, new OpeningBookCandidate("53b+a", 117), new OpeningBookCandidate("73+h", 117), new OpeningBookCandidate("53b-64", 117))
        , new OpeningBookEntry(1938738045066621162L, 8, new OpeningBookCandidate("33a+b", 280), new OpeningBookCandidate("33a+c", 280), new OpeningBookCandidate("33a+d", 140))
        , new OpeningBookEntry(1942339398289765768L, 8, new OpeningBookCandidate("53+a", -610), new OpeningBookCandidate("33+b", -610), new OpeningBookCandidate("53+b", -630))
        , new OpeningBookEntry(1946254405842479452L, 8, new OpeningBookCandidate("42+a", -323), new OpeningBookCandidate("52a+h", -323), new OpeningBookCandidate("42+b", -622))
        , new OpeningBookEntry(1949847076350632384L, 8, new OpeningBookCandidate("53+h", -120), new OpeningBookCandidate("53+a", -120), new OpeningBookCandidate("33b+a", -810))
        , new OpeningBookEntry(1953418903388948505L, 8, new OpeningBookCandidate("33c+b", 140), new OpeningBookCandidate("33c+a", 140), new OpeningBookCandidate("33c+d", 0))
        , new OpeningBookEntry(1961317629487082156L, 8, new OpeningBookCandidate("37+d", -2601), new OpeningBookCandidate("57+h", -2601), new OpeningBookCandidate("37+b", -2601))
        , new OpeningBookEntry(1963071125620011180L, 8, new OpeningBookCandidate("33a+b", -140), new OpeningBookCandidate("33a+c", -140), new OpeningBookCandidate("33a+d", -280))
        , new OpeningBookEntry(1969033138216924695L, 8, new OpeningBookCandidate("36+d", -3502), new OpeningBookCandidate("56+f", -3502), new OpeningBookCandidate("36+f", -4542))
        , new OpeningBookEntry(1971940352732346427L, 8, new OpeningBookCandidate("73+a", 120), new OpeningBookCandidate("33+b", 120), new OpeningBookCandidate("33+a", 120))
        , new OpeningBookEntry(1974990105199948025L, 8, new OpeningBookCandidate("36+e", -4585), new OpeningBookCandidate("46f-35", -4585), new OpeningBookCandidate("46f+e", -6335))
        , new OpeningBookEntry(1978691541907989735L, 8, new OpeningBookCandidate("73+h", -283), new OpeningBookCandidate("53a+b", -283), new OpeningBookCandidate("53a+h", -539))
        , new OpeningBookEntry(1978970311210753661L, 8, new OpeningBookCandidate("33d+a", 260), new OpeningBookCandidate("33d+c", 260), new OpeningBookCandidate("33d+b", 140))
        , new OpeningBookEntry(1984392293808715900L, 8, new OpeningBookCandidate("36+e", -6141), new OpeningBookCandidate("26+d", -6141), new OpeningBookCandidate("56+e", -6141))
        , new OpeningBookEntry(1989103827213395726L, 8, new OpeningBookCandidate("33b+a", 140), new OpeningBookCandidate("33b+c", 140), new OpeningBookCandidate("33b+d", -120))
        , new OpeningBookEntry(1996155682536754411L, 8, new OpeningBookCandidate("33f+a", -120), new OpeningBookCandidate("33f+c", -120), new OpeningBookCandidate("33f+b", -240))
        , new OpeningBookEntry(1998884451332992782L, 8, new OpeningBookCandidate("33c+b", -260), new OpeningBookCandidate("33c+a", -260), new OpeningBookCandidate("33c+d", -400))
        , new OpeningBookEntry(1999996254252592965L, 8, new OpeningBookCandidate("77+e", -1949), new OpeningBookCandidate("57+e", -1949), new OpeningBookCandidate("37d+e", -1949))
        , new OpeningBookEntry(2000414589889000092L, 8, new OpeningBookCandidate("33c+b", 0), new OpeningBookCandidate("33c+a", 0), new OpeningBookCandidate("33c+d", -140))
        , new OpeningBookEntry(2000541519473304797L, 8, new OpeningBookCandidate("53+h", 280), new OpeningBookCandidate("33a+b", 280), new OpeningBookCandidate("53+a", 280))
        , new OpeningBookEntry(2000696318070542474L, 8, new OpeningBookCandidate("53+h", -419), new OpeningBookCandidate("33+b", -419), new OpeningBookCandidate("53+a", -419))
        , new OpeningBookEntry(2004156769664498026L, 8, new OpeningBookCandidate("33d+a", -140), new OpeningBookCandidate("33d+c", -140), new OpeningBookCandidate("33d+b", -260))
        , new OpeningBookEntry(2006499144581553199L, 8, new OpeningBookCandidate("57+f", -4020), new OpeningBookCandidate("57+d", -4020), new OpeningBookCandidate("77+e", -4020))
        , new OpeningBookEntry(2008214952908888870L, 8, new OpeningBookCandidate("73+a", 120), new OpeningBookCandidate("33a+b", 120), new OpeningBookCandidate("53h+a", 120))
        , new OpeningBookEntry(2010225698821324216L, 8, new OpeningBookCandidate("33d+a", -280), new OpeningBookCandidate("33d+c", -280), new OpeningBookCandidate("33d+b", -400))
        , new OpeningBookEntry(2014445319390460169L, 8, new OpeningBookCandidate("33a+b", 0), new OpeningBookCandidate("33a+c", 0), new OpeningBookCandidate("33a+d", -140))
        , new OpeningBookEntry(2014966008940546042L, 8, new OpeningBookCandidate("53+b", -539), new OpeningBookCandidate("73+h", -539), new OpeningBookCandidate("53+h", -539))
        , new OpeningBookEntry(2016182070334171655L, 8, new OpeningBookCandidate("57+f", -2360), new OpeningBookCandidate("57+e", -2360), new OpeningBookCandidate("77+e", -2360))
        , new OpeningBookEntry(2027469037490769756L, 8, new OpeningBookCandidate("33a+b", 0), new OpeningBookCandidate("33a+c", 0), new OpeningBookCandidate("33a+d", -140))
        , new OpeningBookEntry(2032579155286217416L, 8, new OpeningBookCandidate("32+a", -573), new OpeningBookCandidate("22b+h", -573), new OpeningBookCandidate("42h+a", -681))
        , new OpeningBookEntry(2034974520700705376L, 8, new OpeningBookCandidate("33h+a", 260), new OpeningBookCandidate("33h+c", 260), new OpeningBookCandidate("33h+b", 140))
        , new OpeningBookEntry(2035753122179048317L, 8, new OpeningBookCandidate("32b+a", 210), new OpeningBookCandidate("52+h", 179), new OpeningBookCandidate("42+a", 179))
        , new OpeningBookEntry(2037229868451840891L, 8, new OpeningBookCandidate("57+e", -2213), new OpeningBookCandidate("77+f", -2213), new OpeningBookCandidate("57+d", -2213))
        , new OpeningBookEntry(2041185037788649467L, 8, new OpeningBookCandidate("33+b", -163), new OpeningBookCandidate("53a+h", -163), new OpeningBookCandidate("33+a", -163))
        , new OpeningBookEntry(2044201519378168489L, 8, new OpeningBookCandidate("33a+b", 800), new OpeningBookCandidate("33a+c", 800), new OpeningBookCandidate("33a+d", 660))
        , new OpeningBookEntry(2045447718560523760L, 8, new OpeningBookCandidate("73+h", -620), new OpeningBookCandidate("53b-64", -620), new OpeningBookCandidate("33+a", -620))
        , new OpeningBookEntry(2049739624220703260L, 8, new OpeningBookCandidate("53+h", 0), new OpeningBookCandidate("53+a", 0), new OpeningBookCandidate("53+g", -400))
        , new OpeningBookEntry(2055192484546652235L, 8, new OpeningBookCandidate("33a+b", -400), new OpeningBookCandidate("33a+c", -400), new OpeningBookCandidate("33a+d", -540))
        , new OpeningBookEntry(2055798596884186181L, 8, new OpeningBookCandidate("37+d", -4020), new OpeningBookCandidate("57+f", -4020), new OpeningBookCandidate("57+d", -4020))
        , new OpeningBookEntry(2058416539903292885L, 8, new OpeningBookCandidate("42+a", -108), new OpeningBookCandidate("32ab-43", -182), new OpeningBookCandidate("52+h", -217))
        , new OpeningBookEntry(2060502991109231712L, 8, new OpeningBookCandidate("53+h", 0), new OpeningBookCandidate("53+b", 0), new OpeningBookCandidate("53+a", 0))
        , new OpeningBookEntry(2064275154710065773L, 8, new OpeningBookCandidate("37+d", -2360), new OpeningBookCandidate("57+f", -2910), new OpeningBookCandidate("77e+f", -3100))
        , new OpeningBookEntry(2071490374848220969L, 8, new OpeningBookCandidate("33+a", 0), new OpeningBookCandidate("73a+h", 0), new OpeningBookCandidate("53b+a", 0))
        , new OpeningBookEntry(2076334713016005862L, 8, new OpeningBookCandidate("53+a", -163), new OpeningBookCandidate("53+b", -163), new OpeningBookCandidate("53+h", -318))
        , new OpeningBookEntry(2077358683491523149L, 8, new OpeningBookCandidate("32+a", -140), new OpeningBookCandidate("42a+h", -140), new OpeningBookCandidate("22+b", -140))
        , new OpeningBookEntry(2078823146117962184L, 8, new OpeningBookCandidate("73+a", -1437), new OpeningBookCandidate("73+g", -1437), new OpeningBookCandidate("73+h", -1437))
        , new OpeningBookEntry(2087110527889839911L, 8, new OpeningBookCandidate("53+a", 280), new OpeningBookCandidate("53+b", 280), new OpeningBookCandidate("73h+a", 280))
        , new OpeningBookEntry(2088289366611308512L, 8, new OpeningBookCandidate("73+a", -1577), new OpeningBookCandidate("73+g", -1577), new OpeningBookCandidate("73+h", -1577))
        , new OpeningBookEntry(2092521149091086800L, 8, new OpeningBookCandidate("57+d", -4140), new OpeningBookCandidate("77+f", -4140), new OpeningBookCandidate("57+f", -4140))
        , new OpeningBookEntry(2093109968809658073L, 8, new OpeningBookCandidate("53+b", -43), new OpeningBookCandidate("53+a", -43), new OpeningBookCandidate("73h+a", -318))
        , new OpeningBookEntry(2094840672513083835L, 8, new OpeningBookCandidate("42h+a", 581), new OpeningBookCandidate("32+b", 581), new OpeningBookCandidate("32+a", 561))
        , new OpeningBookEntry(2098540054001171201L, 8, new OpeningBookCandidate("53b-64", 120), new OpeningBookCandidate("33+a", 120), new OpeningBookCandidate("53b+a", 120))
        , new OpeningBookEntry(2099719155227776918L, 8, new OpeningBookCandidate("52+h", -20), new OpeningBookCandidate("22+b", -20), new OpeningBookCandidate("32a+b", -179))
        , new OpeningBookEntry(2105497985192943109L, 8, new OpeningBookCandidate("33f+a", 0), new OpeningBookCandidate("33f+c", 0), new OpeningBookCandidate("33f+b", -120))
        , new OpeningBookEntry(2108492766773420374L, 8, new OpeningBookCandidate("37+d", -3170), new OpeningBookCandidate("77+e", -3170), new OpeningBookCandidate("37+e", -3170))
        , new OpeningBookEntry(2109528639409273115L, 8, new OpeningBookCandidate("33h+a", -280), new OpeningBookCandidate("33h+c", -280), new OpeningBookCandidate("33h+b", -400))
        , new OpeningBookEntry(2112581366779693065L, 8, new OpeningBookCandidate("33+b", 400), new OpeningBookCandidate("53a+h", 400), new OpeningBookCandidate("33+a", -210))
        , new OpeningBookEntry(2114426651552760729L, 8, new OpeningBookCandidate("53+h", -41), new OpeningBookCandidate("33+b", -41), new OpeningBookCandidate("53+a", -139))
        , new OpeningBookEntry(2115329549713398109L, 8, new OpeningBookCandidate("73+a", -1837), new OpeningBookCandidate("73+g", -1837), new OpeningBookCandidate("73+h", -1837))
        , new OpeningBookEntry(2117268211595667086L, 8, new OpeningBookCandidate("33h+a", 400), new OpeningBookCandidate("33h+c", 400), new OpeningBookCandidate("33h+b", 280))
        , new OpeningBookEntry(2127385281939850153L, 8, new OpeningBookCandidate("37+e", -2213), new OpeningBookCandidate("77+f", -2213), new OpeningBookCandidate("57e+d", -2213))
        , new OpeningBookEntry(2129949722124166596L, 8, new OpeningBookCandidate("33+a", -43), new OpeningBookCandidate("53a+b", -43), new OpeningBookCandidate("33+h", -163))
        , new OpeningBookEntry(2131186370215814798L, 8, new OpeningBookCandidate("37+e", -2651), new OpeningBookCandidate("77+f", -2651), new OpeningBookCandidate("37+d", -2771))
        , new OpeningBookEntry(2135430748859579226L, 8, new OpeningBookCandidate("32+a", 841), new OpeningBookCandidate("22+b", 841), new OpeningBookCandidate("22+a", 841))
        , new OpeningBookEntry(2141751538936854332L, 8, new OpeningBookCandidate("33+a", -400), new OpeningBookCandidate("73h+a", -400), new OpeningBookCandidate("33+b", -520))
        , new OpeningBookEntry(2147012558195595056L, 8, new OpeningBookCandidate("33b+a", -140), new OpeningBookCandidate("33b+c", -140), new OpeningBookCandidate("33b+d", -400))
        , new OpeningBookEntry(2148887748912971508L, 8, new OpeningBookCandidate("26+d", -3723), new OpeningBookCandidate("46+f", -3723), new OpeningBookCandidate("36e+c", -4472))
        , new OpeningBookEntry(2151070315073549971L, 8, new OpeningBookCandidate("32+b", -721), new OpeningBookCandidate("32+a", -1694), new OpeningBookCandidate("42a+h", -1764))
        , new OpeningBookEntry(2152495799908349871L, 8, new OpeningBookCandidate("33c+b", 140), new OpeningBookCandidate("33c+a", 140), new OpeningBookCandidate("33c+d", 0))
        , new OpeningBookEntry(2158004293120678546L, 8, new OpeningBookCandidate("33+b", 0), new OpeningBookCandidate("53a+h", 0), new OpeningBookCandidate("33+a", 0))
        , new OpeningBookEntry(2158129326846492990L, 8, new OpeningBookCandidate("52+h", 760), new OpeningBookCandidate("32+b", 760), new OpeningBookCandidate("32+a", 740))
        , new OpeningBookEntry(2159498429766711435L, 8, new OpeningBookCandidate("33d+a", -140), new OpeningBookCandidate("33d+c", -140), new OpeningBookCandidate("33d+b", -260))
        , new OpeningBookEntry(2163005092611779281L, 8, new OpeningBookCandidate("77+f", -2980), new OpeningBookCandidate("37+e", -2980), new OpeningBookCandidate("57d+e", -2980))
        , new OpeningBookEntry(2167655388757770265L, 8, new OpeningBookCandidate("57+e", -2752), new OpeningBookCandidate("57+f", -2752), new OpeningBookCandidate("37+d", -2752))
        , new OpeningBookEntry(2167703953271329110L, 8, new OpeningBookCandidate("33d+a", 0), new OpeningBookCandidate("33d+c", 0), new OpeningBookCandidate("33d+b", -120))
        , new OpeningBookEntry(2170373302809904369L, 8, new OpeningBookCandidate("33h+a", -260), new OpeningBookCandidate("33h+c", -260), new OpeningBookCandidate("33h+b", -380))
        , new OpeningBookEntry(2172677949953891577L, 8, new OpeningBookCandidate("77+f", -2980), new OpeningBookCandidate("37+e", -2980), new OpeningBookCandidate("57d+e", -2980))
        , new OpeningBookEntry(2173347091035709575L, 8, new OpeningBookCandidate("46+f", -3403), new OpeningBookCandidate("26+d", -3403), new OpeningBookCandidate("36d+e", -3403))
        , new OpeningBookEntry(2175221428930715995L, 8, new OpeningBookCandidate("53+h", -438), new OpeningBookCandidate("33a+b", -438), new OpeningBookCandidate("53+b", -539))
        , new OpeningBookEntry(2176801451886516262L, 8, new OpeningBookCandidate("33+b", 0), new OpeningBookCandidate("73+a", 0), new OpeningBookCandidate("53ah-44", 0))
        , new OpeningBookEntry(2184646407258463088L, 8, new OpeningBookCandidate("73+a", -1437), new OpeningBookCandidate("73+g", -1437), new OpeningBookCandidate("73+h", -1437))
        , new OpeningBookEntry(2185466811948761864L, 8, new OpeningBookCandidate("32+a", -561), new OpeningBookCandidate("42+h", -561), new OpeningBookCandidate("22a+b", -561))
        , new OpeningBookEntry(2187746149519374110L, 8, new OpeningBookCandidate("42+h", -1248), new OpeningBookCandidate("32a+b", -1320), new OpeningBookCandidate("42+b", -1678))
        , new OpeningBookEntry(2193160939122083302L, 8, new OpeningBookCandidate("32b-43", 0), new OpeningBookCandidate("22+b", -140), new OpeningBookCandidate("32b+a", -140))
        , new OpeningBookEntry(2193899758459878738L, 8, new OpeningBookCandidate("32+b", 561), new OpeningBookCandidate("32+c", 161), new OpeningBookCandidate("32+a", 0))
        , new OpeningBookEntry(2194100653181529432L, 8, new OpeningBookCandidate("73+a", -1577), new OpeningBookCandidate("73+g", -1577), new OpeningBookCandidate("73+h", -1577))
        , new OpeningBookEntry(2204438835679209339L, 8, new OpeningBookCandidate("57+e", -2453), new OpeningBookCandidate("37+d", -2453), new OpeningBookCandidate("57+f", -2616))
        , new OpeningBookEntry(2207825971415433922L, 8, new OpeningBookCandidate("33a+b", 400), new OpeningBookCandidate("33a+c", 400), new OpeningBookCandidate("33a+d", 260))
        , new OpeningBookEntry(2208194762914479069L, 8, new OpeningBookCandidate("33+b", -210), new OpeningBookCandidate("53h+a", -210), new OpeningBookCandidate("53h-44", -210))
        , new OpeningBookEntry(2213146424971737915L, 8, new OpeningBookCandidate("33a+b", -690), new OpeningBookCandidate("73+a", -690), new OpeningBookCandidate("53h+a", -690))
        , new OpeningBookEntry(2220107560257303503L, 8, new OpeningBookCandidate("42+a", -1128), new OpeningBookCandidate("32b-43", -1128), new OpeningBookCandidate("52+h", -1128))
        , new OpeningBookEntry(2224706555837536499L, 8, new OpeningBookCandidate("33d+a", -140), new OpeningBookCandidate("33d+c", -140), new OpeningBookCandidate("33d+b", -260))
        , new OpeningBookEntry(2225068807149142115L, 8, new OpeningBookCandidate("77+e!", 90), new OpeningBookCandidate("37+a", -2760), new OpeningBookCandidate("37+h", -3110))
        , new OpeningBookEntry(2234364235663180266L, 8, new OpeningBookCandidate("37+e", -1829), new OpeningBookCandidate("77+e", -1829), new OpeningBookCandidate("57d+e", -1829))
        , new OpeningBookEntry(2235548894555461813L, 8, new OpeningBookCandidate("33d+a", 0), new OpeningBookCandidate("33d+c", 0), new OpeningBookCandidate("33d+b", -120))
        , new OpeningBookEntry(2237581188829063028L, 8, new OpeningBookCandidate("32+a", 860), new OpeningBookCandidate("42a+h", 860), new OpeningBookCandidate("32+b", 561))
        , new OpeningBookEntry(2238393413305436186L, 8, new OpeningBookCandidate("57+f", -2752), new OpeningBookCandidate("37+d", -2752), new OpeningBookCandidate("37+e", -2752))
        , new OpeningBookEntry(2247912272649928242L, 8, new OpeningBookCandidate("37+d", -2213), new OpeningBookCandidate("57+f", -2213), new OpeningBookCandidate("57+e", -2213))
        , new OpeningBookEntry(2251680721110347060L, 8, new OpeningBookCandidate("42+a", -1287), new OpeningBookCandidate("32bg-43", -1287), new OpeningBookCandidate("32bg+a", -1307))
        , new OpeningBookEntry(2252972062639788480L, 8, new OpeningBookCandidate("33+b", 400), new OpeningBookCandidate("73+a", 400), new OpeningBookCandidate("44h+a", 400))
        , new OpeningBookEntry(2254007290151786338L, 8, new OpeningBookCandidate("42+a", -841), new OpeningBookCandidate("32b-43", -841), new OpeningBookCandidate("32b+a", -1127))
        , new OpeningBookEntry(2254783826901757368L, 8, new OpeningBookCandidate("33d+a", -140), new OpeningBookCandidate("33d+c", -140), new OpeningBookCandidate("33d+b", -260))
        , new OpeningBookEntry(2256876800279094228L, 8, new OpeningBookCandidate("73+a", -718), new OpeningBookCandidate("53c+h", -718), new OpeningBookCandidate("73+h", -838))
        , new OpeningBookEntry(2257703767192805141L, 8, new OpeningBookCandidate("73+a", -1177), new OpeningBookCandidate("73+g", -1177), new OpeningBookCandidate("73+h", -1177))
        , new OpeningBookEntry(2264524409529189181L, 8, new OpeningBookCandidate("42+a", -20), new OpeningBookCandidate("22+b", -20), new OpeningBookCandidate("42+h", -179))
        , new OpeningBookEntry(2266555835379374571L, 8, new OpeningBookCandidate("46+f", -3642), new OpeningBookCandidate("46+e", -3650), new OpeningBookCandidate("56+f", -3709))
        , new OpeningBookEntry(2269690837425696334L, 8, new OpeningBookCandidate("33b+a", 400), new OpeningBookCandidate("33b+c", 400), new OpeningBookCandidate("33b+d", 140))
        , new OpeningBookEntry(2269873250656658804L, 8, new OpeningBookCandidate("53a+h", 0), new OpeningBookCandidate("33+b", 0), new OpeningBookCandidate("33+a", 0))
        , new OpeningBookEntry(2271430433489711241L, 8, new OpeningBookCandidate("32a+b", 120), new OpeningBookCandidate("52+h", -1127), new OpeningBookCandidate("32a+h", -1805))
        , new OpeningBookEntry(2275624648777900600L, 8, new OpeningBookCandidate("32+b", -620), new OpeningBookCandidate("42+a", -620), new OpeningBookCandidate("32+h", -1481))
        , new OpeningBookEntry(2277623186263045428L, 8, new OpeningBookCandidate("73+a", -1437), new OpeningBookCandidate("73+g", -1437), new OpeningBookCandidate("73+h", -1437))
        , new OpeningBookEntry(2277875053939922325L, 8, new OpeningBookCandidate("53+b", 120), new OpeningBookCandidate("33+a", 120), new OpeningBookCandidate("53+a", 0))
        , new OpeningBookEntry(2278746979626573541L, 8, new OpeningBookCandidate("33h+a", 0), new OpeningBookCandidate("33h+c", 0), new OpeningBookCandidate("33h+b", -120))
        , new OpeningBookEntry(2280082637506378924L, 8, new OpeningBookCandidate("33b+a", 0), new OpeningBookCandidate("33b+c", 0), new OpeningBookCandidate("33b+d", -260))
        , new OpeningBookEntry(2282685414423885244L, 8, new OpeningBookCandidate("33+a", -280), new OpeningBookCandidate("53g+b", -280), new OpeningBookCandidate("73h+a", -280))
        , new OpeningBookEntry(2289562541527204884L, 8, new OpeningBookCandidate("53+b", 0), new OpeningBookCandidate("73a+h", 0), new OpeningBookCandidate("53+a", 0))
        , new OpeningBookEntry(2300237089258057713L, 8, new OpeningBookCandidate("22+b", 760), new OpeningBookCandidate("32+a", 760), new OpeningBookCandidate("42h-33", 740))
        , new OpeningBookEntry(2302279885179097956L, 8, new OpeningBookCandidate("53+h", -438), new OpeningBookCandidate("33a+b", -438), new OpeningBookCandidate("53+b", -1140))
        , new OpeningBookEntry(2302769605741685167L, 8, new OpeningBookCandidate("53+h", 0), new OpeningBookCandidate("33+b", 0), new OpeningBookCandidate("53+f", -388))
        , new OpeningBookEntry(2307687444411562216L, 8, new OpeningBookCandidate("33a+b", 0), new OpeningBookCandidate("53a+h", 0), new OpeningBookCandidate("73+h", 0))
        , new OpeningBookEntry(2307694112389431988L, 8, new OpeningBookCandidate("77+e!", -3630), new OpeningBookCandidate("57+g", -3760), new OpeningBookCandidate("57+e!", -3850))
        , new OpeningBookEntry(2310145544703738227L, 8, new OpeningBookCandidate("33a+b", -630), new OpeningBookCandidate("53h+a", -720), new OpeningBookCandidate("73+a", -720))
        , new OpeningBookEntry(2316254490725233820L, 8, new OpeningBookCandidate("57+d", -3990), new OpeningBookCandidate("57+a", -4360), new OpeningBookCandidate("77+a", -4530))
        , new OpeningBookEntry(2321576372190021790L, 8, new OpeningBookCandidate("32+a", -228), new OpeningBookCandidate("32+b", -407), new OpeningBookCandidate("52+h", -561))
        , new OpeningBookEntry(2323146968639127298L, 8, new OpeningBookCandidate("57+e", -1949), new OpeningBookCandidate("37+e", -1949), new OpeningBookCandidate("77f+e", -1949))
        , new OpeningBookEntry(2323300115993768879L, 8, new OpeningBookCandidate("32+a", 120), new OpeningBookCandidate("42ah-33", 120), new OpeningBookCandidate("22+b", -1127))
        , new OpeningBookEntry(2327381849064247091L, 8, new OpeningBookCandidate("33a+b", 0), new OpeningBookCandidate("33a+c", 0), new OpeningBookCandidate("33a+d", -140))
        , new OpeningBookEntry(2332225272823464806L, 8, new OpeningBookCandidate("33c+b", 140), new OpeningBookCandidate("33c+a", 140), new OpeningBookCandidate("33c+d", 0))
        , new OpeningBookEntry(2334020988453014582L, 8, new OpeningBookCandidate("33f+a", -400), new OpeningBookCandidate("33f+c", -400), new OpeningBookCandidate("33f+b", -520))
        , new OpeningBookEntry(2337410718198588844L, 8, new OpeningBookCandidate("57+e", -2453), new OpeningBookCandidate("37+d", -2453), new OpeningBookCandidate("57+f", -2616))
        , new OpeningBookEntry(2340036259329905687L, 8, new OpeningBookCandidate("33d+a", 120), new OpeningBookCandidate("33d+c", 120), new OpeningBookCandidate("33d+b", 0))
        , new OpeningBookEntry(2343561635697116822L, 8, new OpeningBookCandidate("33a+b", 140), new OpeningBookCandidate("33a+c", 140), new OpeningBookCandidate("33a+d", 0))
        , new OpeningBookEntry(2344966840313293310L, 8, new OpeningBookCandidate("53h+a", -163), new OpeningBookCandidate("33+b", -163), new OpeningBookCandidate("53h-44", -163))
        , new OpeningBookEntry(2345364626605679214L, 8, new OpeningBookCandidate("33+b", -120), new OpeningBookCandidate("53ah-44", -120), new OpeningBookCandidate("73+h", -210))
        , new OpeningBookEntry(2347669738605293455L, 8, new OpeningBookCandidate("73+a", -1577), new OpeningBookCandidate("73+g", -1577), new OpeningBookCandidate("73+h", -1577))
        , new OpeningBookEntry(2348382255849307831L, 8, new OpeningBookCandidate("32+a", -72), new OpeningBookCandidate("42+h", -72), new OpeningBookCandidate("42+a", -179))
        , new OpeningBookEntry(2351237436957983688L, 8, new OpeningBookCandidate("53c+b", -730), new OpeningBookCandidate("73+h", -730), new OpeningBookCandidate("73+a", -1010))
        , new OpeningBookEntry(2351714778448709660L, 8, new OpeningBookCandidate("73+h", -275), new OpeningBookCandidate("73+a", -275), new OpeningBookCandidate("53b+a", -283))
        , new OpeningBookEntry(2354887665357458898L, 8, new OpeningBookCandidate("42+h", -1861), new OpeningBookCandidate("32+a", -1861), new OpeningBookCandidate("42+a", -2118))
        , new OpeningBookEntry(2357343644931824039L, 8, new OpeningBookCandidate("73+a", -1437), new OpeningBookCandidate("73+g", -1437), new OpeningBookCandidate("73+h", -1437))
        , new OpeningBookEntry(2360304906264747566L, 8, new OpeningBookCandidate("77+f", -2980), new OpeningBookCandidate("37+e", -2980), new OpeningBookCandidate("57d+e", -2980))
        , new OpeningBookEntry(2366232755097075739L, 8, new OpeningBookCandidate("32+a", -407), new OpeningBookCandidate("42h+a", -407), new OpeningBookCandidate("32+b", -968))
        , new OpeningBookEntry(2367559011143790606L, 8, new OpeningBookCandidate("33b+a", -120), new OpeningBookCandidate("33b+c", -120), new OpeningBookCandidate("33b+d", -380))
        , new OpeningBookEntry(2368731135976520490L, 8, new OpeningBookCandidate("32+a", -1248), new OpeningBookCandidate("42+h", -1248), new OpeningBookCandidate("42+b", -2348))
        , new OpeningBookEntry(2369758105227143174L, 8, new OpeningBookCandidate("77+f", -2980), new OpeningBookCandidate("37+e", -2980), new OpeningBookCandidate("57d+e", -2980))
        , new OpeningBookEntry(2374123559141802702L, 8, new OpeningBookCandidate("57+e", -2752), new OpeningBookCandidate("57+f", -2752), new OpeningBookCandidate("37+d", -2752))
        , new OpeningBookEntry(2374682948105148185L, 8, new OpeningBookCandidate("57+e", -1933), new OpeningBookCandidate("77+f", -2053), new OpeningBookCandidate("77+e", -2232))
        , new OpeningBookEntry(2374962328432527252L, 8, new OpeningBookCandidate("33f+a", -400), new OpeningBookCandidate("33f+c", -400), new OpeningBookCandidate("33f+b", -520))
        , new OpeningBookEntry(2383124496746441592L, 8, new OpeningBookCandidate("53+h", 0), new OpeningBookCandidate("33+b", 0), new OpeningBookCandidate("53+a", -419))
        , new OpeningBookEntry(2387543094417906956L, 8, new OpeningBookCandidate("53a+b", 120), new OpeningBookCandidate("73h+a", 120), new OpeningBookCandidate("33+a", 120))
        , new OpeningBookEntry(2391127971279239068L, 8, new OpeningBookCandidate("73+h", 280), new OpeningBookCandidate("53b-64", 280), new OpeningBookCandidate("53b+a", 280))
        , new OpeningBookEntry(2397569154632784679L, 8, new OpeningBookCandidate("73+a", 0), new OpeningBookCandidate("33a+b", 0), new OpeningBookCandidate("53h+a", 0))
        , new OpeningBookEntry(2399333187606094524L, 8, new OpeningBookCandidate("73+h", 0), new OpeningBookCandidate("53a+b", 0), new OpeningBookCandidate("73+a", -610))
        , new OpeningBookEntry(2403313789557221914L, 8, new OpeningBookCandidate("33b+a", 140), new OpeningBookCandidate("33b+c", 140), new OpeningBookCandidate("33b+d", -120))
        , new OpeningBookEntry(2405360293734746195L, 8, new OpeningBookCandidate("33h+a", -140), new OpeningBookCandidate("33h+c", -140), new OpeningBookCandidate("33h+b", -260))
        , new OpeningBookEntry(2411033292522881200L, 8, new OpeningBookCandidate("73+h", 0), new OpeningBookCandidate("33+a", 0), new OpeningBookCandidate("64b+a", 0))
        , new OpeningBookEntry(2412845159209252835L, 8, new OpeningBookCandidate("73+a", -1437), new OpeningBookCandidate("73+g", -1437), new OpeningBookCandidate("73+h", -1437))
        , new OpeningBookEntry(2415232272233245405L, 8, new OpeningBookCandidate("42+h", -407), new OpeningBookCandidate("32b+a", -407), new OpeningBookCandidate("22b+c", -959))
        , new OpeningBookEntry(2422159353932065164L, 8, new OpeningBookCandidate("53c+h", 120), new OpeningBookCandidate("33b+a", 120), new OpeningBookCandidate("73+a", 120))
        , new OpeningBookEntry(2423324018102435345L, 8, new OpeningBookCandidate("53+b", 120), new OpeningBookCandidate("53+a", 120), new OpeningBookCandidate("73h+a", 120))
        , new OpeningBookEntry(2425087223166371251L, 8, new OpeningBookCandidate("22+b", 0), new OpeningBookCandidate("42h-33", 0), new OpeningBookCandidate("42h+b", -1079))
        , new OpeningBookEntry(2426951704488885890L, 8, new OpeningBookCandidate("42+h", 120), new OpeningBookCandidate("42+a", -20), new OpeningBookCandidate("52+h", -38))
        , new OpeningBookEntry(2427636648819406784L, 8, new OpeningBookCandidate("33c+b", 140), new OpeningBookCandidate("33c+a", 140), new OpeningBookCandidate("33c+d", 0))
        , new OpeningBookEntry(2428392678115794370L, 8, new OpeningBookCandidate("73+a", -1177), new OpeningBookCandidate("73+g", -1177), new OpeningBookCandidate("73+h", -1177))
        , new OpeningBookEntry(2430389844871895729L, 8, new OpeningBookCandidate("33h+a", 260), new OpeningBookCandidate("33h+c", 260), new OpeningBookCandidate("33h+b", 140))
        , new OpeningBookEntry(2433845820690249786L, 8, new OpeningBookCandidate("73+a", 0), new OpeningBookCandidate("33+b", 0), new OpeningBookCandidate("53ah-44", 0))
        , new OpeningBookEntry(2438043435372707045L, 8, new OpeningBookCandidate("37+d", -2213), new OpeningBookCandidate("57+f", -2213), new OpeningBookCandidate("57+e", -2213))
        , new OpeningBookEntry(2439159168075119224L, 8, new OpeningBookCandidate("33a+b", 0), new OpeningBookCandidate("33a+c", 0), new OpeningBookCandidate("33a+d", -140))
        , new OpeningBookEntry(2440020603303876978L, 8, new OpeningBookCandidate("33c+b", -120), new OpeningBookCandidate("33c+a", -120), new OpeningBookCandidate("33c+d", -260))
        , new OpeningBookEntry(2444307457895143836L, 8, new OpeningBookCandidate("73+a", -400), new OpeningBookCandidate("53c+h", -400), new OpeningBookCandidate("33b+a", -400))
        , new OpeningBookEntry(2447641698800749261L, 8, new OpeningBookCandidate("37+d", -2721), new OpeningBookCandidate("57+h", -2721), new OpeningBookCandidate("37+b", -2721))
        , new OpeningBookEntry(2451801348004459873L, 8, new OpeningBookCandidate("33+a", -244), new OpeningBookCandidate("73a+h", -244), new OpeningBookCandidate("53b+a", -244))
        , new OpeningBookEntry(2453292083035449258L, 8, new OpeningBookCandidate("33f+a", -540), new OpeningBookCandidate("33f+c", -540), new OpeningBookCandidate("33f+b", -660))
        , new OpeningBookEntry(2453334494852547236L, 8, new OpeningBookCandidate("57+e", -1813), new OpeningBookCandidate("37+e", -1813), new OpeningBookCandidate("57+d", -1813))
        , new OpeningBookEntry(2456354106465582987L, 8, new OpeningBookCandidate("33d+a", -540), new OpeningBookCandidate("33d+c", -540), new OpeningBookCandidate("33d+b", -660))
        , new OpeningBookEntry(2457984384620391735L, 8, new OpeningBookCandidate("73+a", -1577), new OpeningBookCandidate("73+g", -1577), new OpeningBookCandidate("73+h", -1577))
        , new OpeningBookEntry(2459890508154223449L, 8, new OpeningBookCandidate("33d+a", 120), new OpeningBookCandidate("33d+c", 120), new OpeningBookCandidate("33d+b", 0))
        , new OpeningBookEntry(2467670746150624031L, 8, new OpeningBookCandidate("73+a", -1437), new OpeningBookCandidate("73+g", -1437), new OpeningBookCandidate("73+h", -1437))
        , new OpeningBookEntry(2468834405688792954L, 8, new OpeningBookCandidate("73+a", -2097), new OpeningBookCandidate("73+g", -2097), new OpeningBookCandidate("73+h", -2097))
        , new OpeningBookEntry(2469945357990335143L, 8, new OpeningBookCandidate("33f+a", -120), new OpeningBookCandidate("33f+c", -120), new OpeningBookCandidate("33f+b", -240))
        , new OpeningBookEntry(2476300197283225759L, 8, new OpeningBookCandidate("53+b", 0), new OpeningBookCandidate("73h+a", 0), new OpeningBookCandidate("53+a", -163))
        , new OpeningBookEntry(2477035000563861138L, 8, new OpeningBookCandidate("37+d", -4020), new OpeningBookCandidate("57+f", -4020), new OpeningBookCandidate("57+d", -4020))
        , new OpeningBookEntry(2481627039194523396L, 8, new OpeningBookCandidate("32+a", -1248), new OpeningBookCandidate("42h-33", -1248), new OpeningBookCandidate("42h+b", -1248))
        , new OpeningBookEntry(2484955098798130648L, 8, new OpeningBookCandidate("53a+b", 0), new OpeningBookCandidate("33+a", 0), new OpeningBookCandidate("33+b", -120))
        , new OpeningBookEntry(2491031462255964033L, 8, new OpeningBookCandidate("32+a", -1127), new OpeningBookCandidate("42a+h", -1127), new OpeningBookCandidate("42a+b", -1397))
        , new OpeningBookEntry(2495006231972084493L, 8, new OpeningBookCandidate("33c+b", 540), new OpeningBookCandidate("33c+a", 540), new OpeningBookCandidate("33c+d", 400))
        , new OpeningBookEntry(2496099229532431192L, 8, new OpeningBookCandidate("33c+b", 0), new OpeningBookCandidate("33c+a", 0), new OpeningBookCandidate("33c+d", -140))
        , new OpeningBookEntry(2499568154833508508L, 8, new OpeningBookCandidate("33d+a", -140), new OpeningBookCandidate("33d+c", -140), new OpeningBookCandidate("33d+b", -260))
        , new OpeningBookEntry(2516614493533149981L, 8, new OpeningBookCandidate("73h-64", 120), new OpeningBookCandidate("73h+a", 120), new OpeningBookCandidate("33+a", 30))
        , new OpeningBookEntry(2519865069319220895L, 8, new OpeningBookCandidate("33b+a", 400), new OpeningBookCandidate("33b+c", 400), new OpeningBookCandidate("33b+d", 140))
        , new OpeningBookEntry(2521862884530923205L, 8, new OpeningBookCandidate("53+b", 0), new OpeningBookCandidate("53+a", 0), new OpeningBookCandidate("73h+a", -440))
        , new OpeningBookEntry(2522488000054469292L, 8, new OpeningBookCandidate("42h-33", 192), new OpeningBookCandidate("22+b", -217), new OpeningBookCandidate("32a+b", -217))
        , new OpeningBookEntry(2526042128290997199L, 8, new OpeningBookCandidate("33h+a", -280), new OpeningBookCandidate("33h+c", -280), new OpeningBookCandidate("33h+b", -400))
        , new OpeningBookEntry(2528596928224408171L, 8, new OpeningBookCandidate("53+h", 0), new OpeningBookCandidate("53+a", 0), new OpeningBookCandidate("73a+h", -610))
        , new OpeningBookEntry(2532823211105173660L, 8, new OpeningBookCandidate("37+d", -3200), new OpeningBookCandidate("77+e", -3200), new OpeningBookCandidate("37+e", -3200))
        , new OpeningBookEntry(2537492708050476940L, 8, new OpeningBookCandidate("33+a", 0), new OpeningBookCandidate("53a+b", 0), new OpeningBookCandidate("73h+a", 0))
        , new OpeningBookEntry(2538264491496357623L, 8, new OpeningBookCandidate("37+e", -1949), new OpeningBookCandidate("77+e", -1949), new OpeningBookCandidate("57d+e", -1949))
        , new OpeningBookEntry(2542345294329702422L, 8, new OpeningBookCandidate("42+h", -740), new OpeningBookCandidate("32+a", -740), new OpeningBookCandidate("42+b", -1601))
        , new OpeningBookEntry(2546376378369430129L, 8, new OpeningBookCandidate("37+e", -2632), new OpeningBookCandidate("77+f", -2632), new OpeningBookCandidate("37+d", -2752))
        , new OpeningBookEntry(2549713036835127678L, 8, new OpeningBookCandidate("37+e", -2213), new OpeningBookCandidate("77+f", -2213), new OpeningBookCandidate("57e+d", -2213))
        , new OpeningBookEntry(2554919146333201497L, 8, new OpeningBookCandidate("37+e", -2651), new OpeningBookCandidate("77+f", -2651), new OpeningBookCandidate("37+d", -2771))
        , new OpeningBookEntry(2559021485376753124L, 8, new OpeningBookCandidate("33b+a", -140), new OpeningBookCandidate("33b+c", -140), new OpeningBookCandidate("33b+d", -400))
        , new OpeningBookEntry(2568534869987844993L, 8, new OpeningBookCandidate("37+d", -3170), new OpeningBookCandidate("77+e", -3170), new OpeningBookCandidate("37+e", -3170))
        , new OpeningBookEntry(2569296290359480945L, 8, new OpeningBookCandidate("33b+a", 540), new OpeningBookCandidate("33b+c", 540), new OpeningBookCandidate("33b+d", 280))
        , new OpeningBookEntry(2573071506955634886L, 8, new OpeningBookCandidate("33+a", 520), new OpeningBookCandidate("53+b", 520), new OpeningBookCandidate("53+a", 520))
        , new OpeningBookEntry(2575129760352639882L, 8, new OpeningBookCandidate("73+a", -1837), new OpeningBookCandidate("73+g", -1837), new OpeningBookCandidate("73+h", -1837))
        , new OpeningBookEntry(2585426752803185251L, 8, new OpeningBookCandidate("37+e", -2213), new OpeningBookCandidate("77+f", -2213), new OpeningBookCandidate("57e+d", -2213))
        , new OpeningBookEntry(2588931231496782599L, 8, new OpeningBookCandidate("57+d", -4140), new OpeningBookCandidate("77+f", -4140), new OpeningBookCandidate("57+f", -4140))
        , new OpeningBookEntry(2597785847050080721L, 8, new OpeningBookCandidate("33b+a", 260), new OpeningBookCandidate("33b+c", 260), new OpeningBookCandidate("33b+d", 0))
        , new OpeningBookEntry(2599548403174169663L, 8, new OpeningBookCandidate("33h+a", -140), new OpeningBookCandidate("33h+c", -140), new OpeningBookCandidate("33h+b", -260))
        , new OpeningBookEntry(2601006700784414469L, 8, new OpeningBookCandidate("46+f", -3502), new OpeningBookCandidate("26+d", -3502), new OpeningBookCandidate("36e+d", -3823))
        , new OpeningBookEntry(2601316398927360334L, 8, new OpeningBookCandidate("33c+b", 540), new OpeningBookCandidate("33c+a", 540), new OpeningBookCandidate("33c+d", 400))
        , new OpeningBookEntry(2609747602670763897L, 8, new OpeningBookCandidate("73+h", 0), new OpeningBookCandidate("53ab-64", 0), new OpeningBookCandidate("33+a", 0))
        , new OpeningBookEntry(2615877478192222144L, 8, new OpeningBookCandidate("53+b", -530), new OpeningBookCandidate("33+a", -530), new OpeningBookCandidate("33+b", -650))
        , new OpeningBookEntry(2618302570874651493L, 8, new OpeningBookCandidate("57+f", -2752), new OpeningBookCandidate("37+d", -2752), new OpeningBookCandidate("57+d", -2752))
        , new OpeningBookEntry(2622554833007090620L, 8, new OpeningBookCandidate("73+a", -90), new OpeningBookCandidate("53h-44", -90), new OpeningBookCandidate("53h+a", -90))
        , new OpeningBookEntry(2624731183411110439L, 8, new OpeningBookCandidate("73+a", -163), new OpeningBookCandidate("53a+h", -163), new OpeningBookCandidate("73+h", -163))
        , new OpeningBookEntry(2625752859196858733L, 8, new OpeningBookCandidate("77+f", -2651), new OpeningBookCandidate("77+e", -2651), new OpeningBookCandidate("37+d", -2651))
        , new OpeningBookEntry(2626221130574367441L, 8, new OpeningBookCandidate("36d+e", -2782), new OpeningBookCandidate("46+e", -3382), new OpeningBookCandidate("56+f", -3382))
        , new OpeningBookEntry(2628270303255603691L, 8, new OpeningBookCandidate("77+a", -1425), new OpeningBookCandidate("37+e!", -1425), new OpeningBookCandidate("37+a!", -1425))
        , new OpeningBookEntry(2629943972762956429L, 8, new OpeningBookCandidate("33h+a", -400), new OpeningBookCandidate("33h+c", -400), new OpeningBookCandidate("33h+b", -520))
        , new OpeningBookEntry(2631189049648560513L, 8, new OpeningBookCandidate("53c+h", -280), new OpeningBookCandidate("33b+a", -280), new OpeningBookCandidate("73+a", -280))
        , new OpeningBookEntry(2635235353763731943L, 8, new OpeningBookCandidate("22+b", -1635), new OpeningBookCandidate("42gh-33", -1635), new OpeningBookCandidate("42gh+b", -3280))
        , new OpeningBookEntry(2638443050043826108L, 8, new OpeningBookCandidate("73+a", -1437), new OpeningBookCandidate("73+g", -1437), new OpeningBookCandidate("73+h", -1437))
        , new OpeningBookEntry(2641140810082098306L, 8, new OpeningBookCandidate("33+b", -539), new OpeningBookCandidate("33+a", -539), new OpeningBookCandidate("73b+a", -539))
        , new OpeningBookEntry(2642366077706340606L, 8, new OpeningBookCandidate("42+a", -740), new OpeningBookCandidate("32+b", -740), new OpeningBookCandidate("42+h", -740))
        , new OpeningBookEntry(2643315899600279591L, 8, new OpeningBookCandidate("33+b", 740), new OpeningBookCandidate("53ah-44", 740), new OpeningBookCandidate("73+h", 620))
        , new OpeningBookEntry(2644895078874848356L, 8, new OpeningBookCandidate("73+h", 0), new OpeningBookCandidate("53b-64", 0), new OpeningBookCandidate("53b+a", 0))
        , new OpeningBookEntry(2645290329563495208L, 8, new OpeningBookCandidate("33h+a", -540), new OpeningBookCandidate("33h+c", -540), new OpeningBookCandidate("33h+b", -660))
        , new OpeningBookEntry(2646575195593724056L, 8, new OpeningBookCandidate("73+a", -1437), new OpeningBookCandidate("73+g", -1437), new OpeningBookCandidate("73+h", -1437))
        , new OpeningBookEntry(2655424957600634266L, 8, new OpeningBookCandidate("33h+a", 0), new OpeningBookCandidate("33h+c", 0), new OpeningBookCandidate("33h+b", -120))
        , new OpeningBookEntry(2659501476981327804L, 8, new OpeningBookCandidate("53a+h", 520), new OpeningBookCandidate("33b+a", 520), new OpeningBookCandidate("73+a", 520))
        , new OpeningBookEntry(2661568604692119866L, 8, new OpeningBookCandidate("73+a", -318), new OpeningBookCandidate("53+h", -318), new OpeningBookCandidate("53+b", -419))
        , new OpeningBookEntry(2665765658456873188L, 8, new OpeningBookCandidate("33f+a", 400), new OpeningBookCandidate("33f+c", 400), new OpeningBookCandidate("33f+b", 280))
        , new OpeningBookEntry(2668347489991595412L, 8, new OpeningBookCandidate("33+a", 0), new OpeningBookCandidate("53+b", 0), new OpeningBookCandidate("53+a", 0))
        , new OpeningBookEntry(2680606658636985093L, 8, new OpeningBookCandidate("73+a", -318), new OpeningBookCandidate("53+h", -318), new OpeningBookCandidate("73+h", -438))
        , new OpeningBookEntry(2683898590488583928L, 8, new OpeningBookCandidate("57+f", -4020), new OpeningBookCandidate("57+d", -4020), new OpeningBookCandidate("77+e", -4020))
        , new OpeningBookEntry(2685001141792321194L, 8, new OpeningBookCandidate("33a+b", 0), new OpeningBookCandidate("33a+c", 0), new OpeningBookCandidate("33a+d", -140))
        , new OpeningBookEntry(2687115174545671619L, 8, new OpeningBookCandidate("46+f", -3382), new OpeningBookCandidate("36+e", -3382), new OpeningBookCandidate("46+e", -4614))
        , new OpeningBookEntry(2691522250904331300L, 8, new OpeningBookCandidate("42+h", -1128), new OpeningBookCandidate("42+b", -1558), new OpeningBookCandidate("32+a", -2001))
        , new OpeningBookEntry(2692943674682463217L, 8, new OpeningBookCandidate("33h+a", 0), new OpeningBookCandidate("33h+c", 0), new OpeningBookCandidate("33h+b", -120))
        , new OpeningBookEntry(2695269132583055049L, 8, new OpeningBookCandidate("33d+a", -140), new OpeningBookCandidate("33d+c", -140), new OpeningBookCandidate("33d+b", -260))
        , new OpeningBookEntry(2705169656004539020L, 8, new OpeningBookCandidate("42+a", 120), new OpeningBookCandidate("32a+b", 120), new OpeningBookCandidate("52a+h", -1120))
        , new OpeningBookEntry(2709195064111889480L, 8, new OpeningBookCandidate("33a+b", 400), new OpeningBookCandidate("33a+c", 400), new OpeningBookCandidate("33a+d", 260))
        , new OpeningBookEntry(2714514223164837190L, 8, new OpeningBookCandidate("36+e", -3502), new OpeningBookCandidate("46+f", -3502), new OpeningBookCandidate("36+d", -3976))
        , new OpeningBookEntry(2714827726953342828L, 8, new OpeningBookCandidate("33d+a", -280), new OpeningBookCandidate("33d+c", -280), new OpeningBookCandidate("33d+b", -400))
        , new OpeningBookEntry(2715754259261362200L, 8, new OpeningBookCandidate("73+a", -43), new OpeningBookCandidate("53a+h", -43), new OpeningBookCandidate("73+h", -163))
        , new OpeningBookEntry(2724787884981692539L, 8, new OpeningBookCandidate("57+e", -2632), new OpeningBookCandidate("37+e", -2632), new OpeningBookCandidate("57+f", -2632))
        , new OpeningBookEntry(2727701632684232022L, 8, new OpeningBookCandidate("42+h", -740), new OpeningBookCandidate("22+b", -740), new OpeningBookCandidate("32a+b", -740))
        , new OpeningBookEntry(2730131129007468706L, 8, new OpeningBookCandidate("33+b", 30), new OpeningBookCandidate("53h+a", 30), new OpeningBookCandidate("53h-44", 30))
        , new OpeningBookEntry(2730743393407044029L, 8, new OpeningBookCandidate("33a+b", 400), new OpeningBookCandidate("33a+c", 400), new OpeningBookCandidate("33a+d", 260))
        , new OpeningBookEntry(2744305223646584068L, 8, new OpeningBookCandidate("73+a", -1437), new OpeningBookCandidate("73+g", -1437), new OpeningBookCandidate("73+h", -1437))
        , new OpeningBookEntry(2748608185543492262L, 8, new OpeningBookCandidate("42a+h", -3067), new OpeningBookCandidate("32+b", -3179), new OpeningBookCandidate("32+a", -3179))
        , new OpeningBookEntry(2752880334380367608L, 8, new OpeningBookCandidate("32+a", -1635), new OpeningBookCandidate("42gh-33", -1635), new OpeningBookCandidate("22+b", -1635))
        , new OpeningBookEntry(2757559352989954214L, 8, new OpeningBookCandidate("73+a", -1577), new OpeningBookCandidate("73+g", -1577), new OpeningBookCandidate("73+h", -1577))
        , new OpeningBookEntry(2764425968043881429L, 8, new OpeningBookCandidate("73+a", -1837), new OpeningBookCandidate("73+g", -1837), new OpeningBookCandidate("73+h", -1837))
        , new OpeningBookEntry(2766041303738382925L, 8, new OpeningBookCandidate("33b+a", 400), new OpeningBookCandidate("33b+c", 400), new OpeningBookCandidate("33b+d", 140))
        , new OpeningBookEntry(2772449817515946934L, 8, new OpeningBookCandidate("73+a", -1177), new OpeningBookCandidate("73+g", -1177), new OpeningBookCandidate("73+h", -1177))
        , new OpeningBookEntry(2775777662115341082L, 8, new OpeningBookCandidate("57+d", -2651), new OpeningBookCandidate("77+f", -2651), new OpeningBookCandidate("77+h", -2721))
        , new OpeningBookEntry(2780148640007502858L, 8, new OpeningBookCandidate("53+h", -210), new OpeningBookCandidate("53+b", -210), new OpeningBookCandidate("53+a", -210))
        , new OpeningBookEntry(2783368487714616777L, 8, new OpeningBookCandidate("53+b", -160), new OpeningBookCandidate("73a+h", -160), new OpeningBookCandidate("53+a", -210))
        , new OpeningBookEntry(2786495495906443702L, 8, new OpeningBookCandidate("73+a", -1717), new OpeningBookCandidate("73+g", -1717), new OpeningBookCandidate("73+h", -1717))
        , new OpeningBookEntry(2790269379601737903L, 8, new OpeningBookCandidate("33b+a", 0), new OpeningBookCandidate("33b+c", 0), new OpeningBookCandidate("33b+d", -260))
        , new OpeningBookEntry(2791470324697671798L, 8, new OpeningBookCandidate("33+b", -90), new OpeningBookCandidate("53h+a", -90), new OpeningBookCandidate("53h-44", -90))
        , new OpeningBookEntry(2791809651990427835L, 8, new OpeningBookCandidate("33+a", 0), new OpeningBookCandidate("73+a", 0), new OpeningBookCandidate("33+b", 0))
        , new OpeningBookEntry(2791861594159532058L, 8, new OpeningBookCandidate("56+f", -3382), new OpeningBookCandidate("46+e", -3382), new OpeningBookCandidate("36d-45", -3564))
        , new OpeningBookEntry(2792561554268205685L, 8, new OpeningBookCandidate("53+h", -410), new OpeningBookCandidate("33a+b", -410), new OpeningBookCandidate("53+a", -410))
        , new OpeningBookEntry(2794375300202147588L, 8, new OpeningBookCandidate("73+a", -1177), new OpeningBookCandidate("73+g", -1177), new OpeningBookCandidate("73+h", -1177))
        , new OpeningBookEntry(2796046623096385810L, 8, new OpeningBookCandidate("32+b", -1248), new OpeningBookCandidate("32+h", -1601), new OpeningBookCandidate("42+h", -2151))
        , new OpeningBookEntry(2799609585910878388L, 8, new OpeningBookCandidate("33h+a", 120), new OpeningBookCandidate("33h+c", 120), new OpeningBookCandidate("33h+b", 0))
        , new OpeningBookEntry(2804093384009865257L, 8, new OpeningBookCandidate("53+b", -500), new OpeningBookCandidate("73+h", -500), new OpeningBookCandidate("53+a", -500))
        , new OpeningBookEntry(2809058929390024685L, 8, new OpeningBookCandidate("53+h", 310), new OpeningBookCandidate("53+a", 310), new OpeningBookCandidate("33b-44", -60))
        , new OpeningBookEntry(2818763432399463384L, 8, new OpeningBookCandidate("42+h", -940), new OpeningBookCandidate("42+a", -1278), new OpeningBookCandidate("22c+h", -1499))
        , new OpeningBookEntry(2824601041990056691L, 8, new OpeningBookCandidate("53a+h", 120), new OpeningBookCandidate("73+a", 120), new OpeningBookCandidate("33b+a", 120))
        , new OpeningBookEntry(2826918121334424424L, 8, new OpeningBookCandidate("33b+a", 120), new OpeningBookCandidate("33b-44", 120), new OpeningBookCandidate("73+a", 30))
        , new OpeningBookEntry(2829142584743057882L, 8, new OpeningBookCandidate("73+a", -1577), new OpeningBookCandidate("73+g", -1577), new OpeningBookCandidate("73+h", -1577))
        , new OpeningBookEntry(2836764790525997354L, 8, new OpeningBookCandidate("33+b", -400), new OpeningBookCandidate("53g+h", -400), new OpeningBookCandidate("33+a", -400))
        , new OpeningBookEntry(2837633415214624754L, 8, new OpeningBookCandidate("73+a", -1437), new OpeningBookCandidate("73+g", -1437), new OpeningBookCandidate("73+h", -1437))
        , new OpeningBookEntry(2838761980278424611L, 8, new OpeningBookCandidate("33a+b", 0), new OpeningBookCandidate("33a+c", 0), new OpeningBookCandidate("33a+d", -140))
        , new OpeningBookEntry(2839424784716944864L, 8, new OpeningBookCandidate("77+e", -2213), new OpeningBookCandidate("37+d", -2213), new OpeningBookCandidate("57e+f", -2213))
        , new OpeningBookEntry(2842921974670925924L, 8, new OpeningBookCandidate("73+a", -630), new OpeningBookCandidate("33+b", -630), new OpeningBookCandidate("33+a", -630))
        , new OpeningBookEntry(2847681939668351744L, 8, new OpeningBookCandidate("33+a", -155), new OpeningBookCandidate("73h+a", -155), new OpeningBookCandidate("53b+a", -163))
        , new OpeningBookEntry(2852969890838602744L, 8, new OpeningBookCandidate("53+a", 400), new OpeningBookCandidate("53+h", 400), new OpeningBookCandidate("33b+a", 400))
        , new OpeningBookEntry(2853000299772206481L, 8, new OpeningBookCandidate("73+a", -1837), new OpeningBookCandidate("73+g", -1837), new OpeningBookCandidate("73+h", -1837))
        , new OpeningBookEntry(2853756890127536105L, 8, new OpeningBookCandidate("42+a", -2260), new OpeningBookCandidate("32b+a", -2260), new OpeningBookCandidate("42+h", -2260))
        , new OpeningBookEntry(2859435658113344066L, 8, new OpeningBookCandidate("33d+a", 400), new OpeningBookCandidate("33d+c", 400), new OpeningBookCandidate("33d+b", 280))
        , new OpeningBookEntry(2861344966937832377L, 8, new OpeningBookCandidate("73+a", -1977), new OpeningBookCandidate("73+g", -1977), new OpeningBookCandidate("73+h", -1977))
        , new OpeningBookEntry(2865066652699462896L, 8, new OpeningBookCandidate("33d+a", -140), new OpeningBookCandidate("33d+c", -140), new OpeningBookCandidate("33d+b", -260))
        , new OpeningBookEntry(2866232078843560149L, 8, new OpeningBookCandidate("77+f", -2333), new OpeningBookCandidate("37+d", -2453), new OpeningBookCandidate("37+e", -2632))
        , new OpeningBookEntry(2875402461680987442L, 8, new OpeningBookCandidate("77+e", -2980), new OpeningBookCandidate("37+d", -2980), new OpeningBookCandidate("57f-46", -2980))
        , new OpeningBookEntry(2879449385413801994L, 8, new OpeningBookCandidate("42h-33", -1128), new OpeningBookCandidate("32+a", -1128), new OpeningBookCandidate("22+b", -1128))
        , new OpeningBookEntry(2880019161330790946L, 8, new OpeningBookCandidate("53h+a", 0), new OpeningBookCandidate("33+b", 0), new OpeningBookCandidate("53h-44", 0))
        , new OpeningBookEntry(2887705499277692793L, 8, new OpeningBookCandidate("32+b", -120), new OpeningBookCandidate("52+h", -140), new OpeningBookCandidate("32+a", -140))
        , new OpeningBookEntry(2888529121156229296L, 8, new OpeningBookCandidate("53+a", 0), new OpeningBookCandidate("33+b", -120), new OpeningBookCandidate("33+a", -155))
        , new OpeningBookEntry(2896120332190502599L, 8, new OpeningBookCandidate("53+a", -120), new OpeningBookCandidate("53+h", -120), new OpeningBookCandidate("33b+a", -120))
        , new OpeningBookEntry(2900973840522490491L, 8, new OpeningBookCandidate("73+h", -539), new OpeningBookCandidate("73+a", -539), new OpeningBookCandidate("33h+a", -539))
        , new OpeningBookEntry(2905171542580688548L, 8, new OpeningBookCandidate("37+e", -2654), new OpeningBookCandidate("77+f", -2654), new OpeningBookCandidate("57d-66", -2654))
        , new OpeningBookEntry(2907757120810760436L, 8, new OpeningBookCandidate("73+a", -1297), new OpeningBookCandidate("73+g", -1297), new OpeningBookCandidate("73+h", -1297))
        , new OpeningBookEntry(2915963488612913500L, 8, new OpeningBookCandidate("53h+a", 280), new OpeningBookCandidate("33+b", 280), new OpeningBookCandidate("33+a", 280))
        , new OpeningBookEntry(2917569866133485520L, 8, new OpeningBookCandidate("73+a", -1577), new OpeningBookCandidate("73+g", -1577), new OpeningBookCandidate("73+h", -1577))
        , new OpeningBookEntry(2920303711046186569L, 8, new OpeningBookCandidate("32b-43", 912), new OpeningBookCandidate("42+a", 912), new OpeningBookCandidate("22+a", 880))
        , new OpeningBookEntry(2925708893420348617L, 8, new OpeningBookCandidate("33d+a", 0), new OpeningBookCandidate("33d+c", 0), new OpeningBookCandidate("33d+b", -120))
        , new OpeningBookEntry(2928169077868337649L, 8, new OpeningBookCandidate("33h+a", -140), new OpeningBookCandidate("33h+c", -140), new OpeningBookCandidate("33h+b", -260))
        , new OpeningBookEntry(2941250253850592799L, 8, new OpeningBookCandidate("77+e", -2752), new OpeningBookCandidate("57+f", -2752), new OpeningBookCandidate("37+d", -2752))
        , new OpeningBookEntry(2941448354531759545L, 8, new OpeningBookCandidate("37+e", -2752), new OpeningBookCandidate("57d+e", -2752), new OpeningBookCandidate("77+f", -2752))
        , new OpeningBookEntry(2954706219712811444L, 8, new OpeningBookCandidate("73+h", -283), new OpeningBookCandidate("53a+b", -283), new OpeningBookCandidate("73+a", -364))
        , new OpeningBookEntry(2955170867304124431L, 8, new OpeningBookCandidate("73+a", -1317), new OpeningBookCandidate("73+g", -1317), new OpeningBookCandidate("73+h", -1317))
        , new OpeningBookEntry(2955953798226250279L, 8, new OpeningBookCandidate("42h-33", -195), new OpeningBookCandidate("42h+a", -195), new OpeningBookCandidate("22+b", -841))
        , new OpeningBookEntry(2957818345145184534L, 8, new OpeningBookCandidate("42+h", -265), new OpeningBookCandidate("42+a", -1127), new OpeningBookCandidate("42+b", -1127))
        , new OpeningBookEntry(2962383752504681122L, 8, new OpeningBookCandidate("33d+a", 0), new OpeningBookCandidate("33d+c", 0), new OpeningBookCandidate("33d+b", -120))
        , new OpeningBookEntry(2967779569762191096L, 8, new OpeningBookCandidate("33+b", 0), new OpeningBookCandidate("53h-44", 0), new OpeningBookCandidate("53h+a", 0))
        , new OpeningBookEntry(2968789507851962667L, 8, new OpeningBookCandidate("73+h", -300), new OpeningBookCandidate("53b-64", -300), new OpeningBookCandidate("53b+a", -510))
        , new OpeningBookEntry(2974039834659722351L, 8, new OpeningBookCandidate("57+f", -3100), new OpeningBookCandidate("37+d", -3100), new OpeningBookCandidate("57+e", -3100))
        , new OpeningBookEntry(2975803876290211316L, 8, new OpeningBookCandidate("77+f", -2453), new OpeningBookCandidate("57+e", -2453), new OpeningBookCandidate("57+d", -2608))
        , new OpeningBookEntry(2981750575202786377L, 8, new OpeningBookCandidate("77+f", -2752), new OpeningBookCandidate("57+d", -2752), new OpeningBookCandidate("57+f", -2752))
        , new OpeningBookEntry(2986387329333392582L, 8, new OpeningBookCandidate("33c+b", 400), new OpeningBookCandidate("33c+a", 400), new OpeningBookCandidate("33c+d", 260))
        , new OpeningBookEntry(2988999753539459511L, 8, new OpeningBookCandidate("33h+a", 0), new OpeningBookCandidate("33h+c", 0), new OpeningBookCandidate("33h+b", -120))
        , new OpeningBookEntry(2989590890059554563L, 8, new OpeningBookCandidate("53a+h", 0), new OpeningBookCandidate("73+a", 0), new OpeningBookCandidate("33b+a", -120))
        , new OpeningBookEntry(2990236912832141091L, 8, new OpeningBookCandidate("33f+a", -260), new OpeningBookCandidate("33f+c", -260), new OpeningBookCandidate("33f+b", -380))
        , new OpeningBookEntry(2990979729034785449L, 8, new OpeningBookCandidate("53+b", -539), new OpeningBookCandidate("73+h", -539), new OpeningBookCandidate("53+h", -539))
        , new OpeningBookEntry(2995014267675444142L, 8, new OpeningBookCandidate("53+b", 0), new OpeningBookCandidate("53+h", 0), new OpeningBookCandidate("53+a", 0))
        , new OpeningBookEntry(3006723011906045365L, 8, new OpeningBookCandidate("33d+a", -400), new OpeningBookCandidate("33d+c", -400), new OpeningBookCandidate("33d+b", -520))
        , new OpeningBookEntry(3009976920553134119L, 8, new OpeningBookCandidate("33d+a", -140), new OpeningBookCandidate("33d+c", -140), new OpeningBookCandidate("33d+b", -260))
        , new OpeningBookEntry(3010314305923757938L, 8, new OpeningBookCandidate("37+d", -3100), new OpeningBookCandidate("57+f", -3100), new OpeningBookCandidate("37+e", -3100))
        , new OpeningBookEntry(3014950501753934801L, 8, new OpeningBookCandidate("33c+b", 0), new OpeningBookCandidate("33c+a", 0), new OpeningBookCandidate("33c+d", -140))
        , new OpeningBookEntry(3015321019139629864L, 8, new OpeningBookCandidate("53+b", 539), new OpeningBookCandidate("53+a", 539), new OpeningBookCandidate("73h+a", 539))
        , new OpeningBookEntry(3016630096911852944L, 8, new OpeningBookCandidate("53g+h", -400), new OpeningBookCandidate("73+h", -520), new OpeningBookCandidate("73+a", -550))
        , new OpeningBookEntry(3018170310734976771L, 8, new OpeningBookCandidate("33c+b", -140), new OpeningBookCandidate("33c+a", -140), new OpeningBookCandidate("33c+d", -280))
        , new OpeningBookEntry(3025865357159300126L, 8, new OpeningBookCandidate("53+a", -120), new OpeningBookCandidate("73+h", -120), new OpeningBookCandidate("73+a", -155))
        , new OpeningBookEntry(3041020742604103701L, 8, new OpeningBookCandidate("32+a", -217), new OpeningBookCandidate("42a+h", -217), new OpeningBookCandidate("32+b", -1248))
        , new OpeningBookEntry(3042682836154676555L, 8, new OpeningBookCandidate("33a+b", 0), new OpeningBookCandidate("33a+c", 0), new OpeningBookCandidate("33a+d", -140))
        , new OpeningBookEntry(3045284300756288311L, 8, new OpeningBookCandidate("33d+a", 0), new OpeningBookCandidate("33d+c", 0), new OpeningBookCandidate("33d+b", -120))
        , new OpeningBookEntry(3049288743409089325L, 8, new OpeningBookCandidate("37+d", -2608), new OpeningBookCandidate("57+f", -2608), new OpeningBookCandidate("37+e", -2752))
        , new OpeningBookEntry(3052496902074202575L, 8, new OpeningBookCandidate("33h+a", -280), new OpeningBookCandidate("33h+c", -280), new OpeningBookCandidate("33h+b", -400))
        , new OpeningBookEntry(3056738159208322426L, 8, new OpeningBookCandidate("33h+a", 400), new OpeningBookCandidate("33h+c", 400), new OpeningBookCandidate("33h+b", 280))
        , new OpeningBookEntry(3069576738432523226L, 8, new OpeningBookCandidate("73+a", -1317), new OpeningBookCandidate("73+g", -1317), new OpeningBookCandidate("73+h", -1317))
        , new OpeningBookEntry(3072644837862103242L, 8, new OpeningBookCandidate("73+a", -1437), new OpeningBookCandidate("73+g", -1437), new OpeningBookCandidate("73+h", -1437))
        , new OpeningBookEntry(3076985126824223788L, 8, new OpeningBookCandidate("53+h", 0), new OpeningBookCandidate("53+b", 0), new OpeningBookCandidate("33b+a", 0))
        , new OpeningBookEntry(3085679391106410640L, 8, new OpeningBookCandidate("32+a", -228), new OpeningBookCandidate("22+b", -561), new OpeningBookCandidate("42h-33", -841))
        , new OpeningBookEntry(3091193528845520646L, 8, new OpeningBookCandidate("33+b", -163), new OpeningBookCandidate("53h-44", -163), new OpeningBookCandidate("53h+a", -163))
        , new OpeningBookEntry(3093922606918606328L, 8, new OpeningBookCandidate("77+e", 0), new OpeningBookCandidate("77+g", 0), new OpeningBookCandidate("77+f", 0))
        , new OpeningBookEntry(3095468983537956200L, 8, new OpeningBookCandidate("73+a", -1577), new OpeningBookCandidate("73+g", -1577), new OpeningBookCandidate("73+h", -1577))
        , new OpeningBookEntry(3095865495596109846L, 8, new OpeningBookCandidate("77+e", -3100), new OpeningBookCandidate("57+f", -3100), new OpeningBookCandidate("37e+d", -3100))
        , new OpeningBookEntry(3113629868338859826L, 8, new OpeningBookCandidate("53+h", -441), new OpeningBookCandidate("33+b", -441), new OpeningBookCandidate("53+b", -1140))
        , new OpeningBookEntry(3118154142651488742L, 8, new OpeningBookCandidate("77+f", -3930), new OpeningBookCandidate("37+e", -3930), new OpeningBookCandidate("37+d", -3930))
        , new OpeningBookEntry(3118753024306884708L, 8, new OpeningBookCandidate("33+a", 120), new OpeningBookCandidate("53+b", 120), new OpeningBookCandidate("53+a", 120))
        , new OpeningBookEntry(3122075236144641804L, 8, new OpeningBookCandidate("32+a", -203), new OpeningBookCandidate("42+h", -203), new OpeningBookCandidate("42+a", -891))
        , new OpeningBookEntry(3123580636434218410L, 8, new OpeningBookCandidate("33f+a", -540), new OpeningBookCandidate("33f+c", -540), new OpeningBookCandidate("33f+b", -660))
        , new OpeningBookEntry(3123869415361006653L, 8, new OpeningBookCandidate("32+a", -3059), new OpeningBookCandidate("42h+a", -3059), new OpeningBookCandidate("32+b", -3059))
        , new OpeningBookEntry(3125383164583026085L, 8, new OpeningBookCandidate("57+e", -2697), new OpeningBookCandidate("57+d", -2697), new OpeningBookCandidate("77+f", -2697))
        , new OpeningBookEntry(3129601128112156498L, 8, new OpeningBookCandidate("53+h", 120), new OpeningBookCandidate("53+a", 120), new OpeningBookCandidate("33b+a", 120))
        , new OpeningBookEntry(3140215217787182654L, 8, new OpeningBookCandidate("77+e", -2752), new OpeningBookCandidate("37+d", -2752), new OpeningBookCandidate("77+f", -2872))
        , new OpeningBookEntry(3140560366634425021L, 8, new OpeningBookCandidate("33+a", 120), new OpeningBookCandidate("53+b", 120), new OpeningBookCandidate("53+a", 120))
        , new OpeningBookEntry(3143125959253521062L, 8, new OpeningBookCandidate("73+a", -1317), new OpeningBookCandidate("73+g", -1317), new OpeningBookCandidate("73+h", -1317))
        , new OpeningBookEntry(3145005481413012681L, 8, new OpeningBookCandidate("33+b", 0), new OpeningBookCandidate("53a+h", 0), new OpeningBookCandidate("73a+h", 0))
        , new OpeningBookEntry(3150411005259593805L, 8, new OpeningBookCandidate("33c+b", 660), new OpeningBookCandidate("33c+a", 660), new OpeningBookCandidate("33c+d", 520))
        , new OpeningBookEntry(3151621259242128526L, 8, new OpeningBookCandidate("73+a", -1177), new OpeningBookCandidate("73+g", -1177), new OpeningBookCandidate("73+h", -1177))
        , new OpeningBookEntry(3155412099416120943L, 8, new OpeningBookCandidate("33f+a", 0), new OpeningBookCandidate("33f+c", 0), new OpeningBookCandidate("33f+b", -120))
        , new OpeningBookEntry(3157440294381546791L, 8, new OpeningBookCandidate("33b+a", 140), new OpeningBookCandidate("33b+c", 140), new OpeningBookCandidate("33b+d", -120))
        , new OpeningBookEntry(3162429595018163594L, 8, new OpeningBookCandidate("33b+a", 540), new OpeningBookCandidate("33b+c", 540), new OpeningBookCandidate("33b+d", 280))
        , new OpeningBookEntry(3171463309144102492L, 8, new OpeningBookCandidate("53+a", -419), new OpeningBookCandidate("33+a", -419), new OpeningBookCandidate("53+h", -419))
        , new OpeningBookEntry(3172434337083104114L, 8, new OpeningBookCandidate("33b+a", 140), new OpeningBookCandidate("33b+c", 140), new OpeningBookCandidate("33b+d", -120))
        , new OpeningBookEntry(3173237118456498026L, 8, new OpeningBookCandidate("42+a", -461), new OpeningBookCandidate("32+b", -461), new OpeningBookCandidate("52h+a", -620))
        , new OpeningBookEntry(3175683382324804589L, 8, new OpeningBookCandidate("33c+b", 140), new OpeningBookCandidate("33c+a", 140), new OpeningBookCandidate("33c+d", 0))
        , new OpeningBookEntry(3178659110214420101L, 8, new OpeningBookCandidate("53h-44", 120), new OpeningBookCandidate("73+a", 120), new OpeningBookCandidate("53h+a", 120))
        , new OpeningBookEntry(3180687118954688632L, 8, new OpeningBookCandidate("33a+b", -140), new OpeningBookCandidate("33a+c", -140), new OpeningBookCandidate("33a+d", -280))
        , new OpeningBookEntry(3183380602113874214L, 8, new OpeningBookCandidate("73+h", 310), new OpeningBookCandidate("53b+a", 310), new OpeningBookCandidate("53b-64", 0))
        , new OpeningBookEntry(3185034232994275368L, 8, new OpeningBookCandidate("53a+b", 740), new OpeningBookCandidate("33+a", 120), new OpeningBookCandidate("73h+a", 120))
        , new OpeningBookEntry(3186521463041084032L, 8, new OpeningBookCandidate("42+h", 0), new OpeningBookCandidate("42+a", -740), new OpeningBookCandidate("52a+h", -1011))
        , new OpeningBookEntry(3190690272216934117L, 8, new OpeningBookCandidate("53h+a", -120), new OpeningBookCandidate("33+b", -120), new OpeningBookCandidate("53h-44", -120))
        , new OpeningBookEntry(3194215936952395267L, 8, new OpeningBookCandidate("73+a", -155), new OpeningBookCandidate("33a+b", -155), new OpeningBookCandidate("53h+a", -155))
        , new OpeningBookEntry(3196965140967939992L, 8, new OpeningBookCandidate("73+h", 0), new OpeningBookCandidate("53a+b", 0), new OpeningBookCandidate("73+b", -1020))
        , new OpeningBookEntry(3208115233649123803L, 8, new OpeningBookCandidate("73+h", -120), new OpeningBookCandidate("53b+a", -120), new OpeningBookCandidate("53b-64", -510))
        , new OpeningBookEntry(3211101887350102794L, 8, new OpeningBookCandidate("37+d", -2651), new OpeningBookCandidate("77+e", -2651), new OpeningBookCandidate("77+f", -2654))
        , new OpeningBookEntry(3220252210953225013L, 8, new OpeningBookCandidate("53+b", 120), new OpeningBookCandidate("53+a", 120), new OpeningBookCandidate("73h+a", 120))
        , new OpeningBookEntry(3223027112221327135L, 8, new OpeningBookCandidate("33f+a", -120), new OpeningBookCandidate("33f+c", -120), new OpeningBookCandidate("33f+b", -240))
        , new OpeningBookEntry(3227260962642303385L, 8, new OpeningBookCandidate("32+b", -1248), new OpeningBookCandidate("32+h", -1678), new OpeningBookCandidate("42+h", -1881))
        , new OpeningBookEntry(3229651169149984569L, 8, new OpeningBookCandidate("33h+a", 400), new OpeningBookCandidate("33h+c", 400), new OpeningBookCandidate("33h+b", 280))
        , new OpeningBookEntry(3231055557325341982L, 8, new OpeningBookCandidate("33+a", -155), new OpeningBookCandidate("73+h", -155), new OpeningBookCandidate("73+a", -163))
        , new OpeningBookEntry(3231559936748810824L, 8, new OpeningBookCandidate("33c+b", 0), new OpeningBookCandidate("33c+a", 0), new OpeningBookCandidate("33c+d", -140))
        , new OpeningBookEntry(3233665271021209492L, 8, new OpeningBookCandidate("33h+a", 0), new OpeningBookCandidate("33h+c", 0), new OpeningBookCandidate("33h+b", -120))
        , new OpeningBookEntry(3237612330302531053L, 8, new OpeningBookCandidate("33+b", -838), new OpeningBookCandidate("53g+h", -838), new OpeningBookCandidate("53g+b", -1377))
        , new OpeningBookEntry(3242929931584860686L, 8, new OpeningBookCandidate("33c+b", 140), new OpeningBookCandidate("33c+a", 140), new OpeningBookCandidate("33c+d", 0))
        , new OpeningBookEntry(3243988204711134506L, 8, new OpeningBookCandidate("33+b", -283), new OpeningBookCandidate("53a+h", -283), new OpeningBookCandidate("33+a", -364))
        , new OpeningBookEntry(3246552503496549191L, 8, new OpeningBookCandidate("57+e", -2333), new OpeningBookCandidate("77+f", -2453), new OpeningBookCandidate("77+e", -2601))
        , new OpeningBookEntry(3248705678287262353L, 8, new OpeningBookCandidate("33b+a", 140), new OpeningBookCandidate("33b+c", 140), new OpeningBookCandidate("33b+d", -120))
        , new OpeningBookEntry(3264522070769288963L, 8, new OpeningBookCandidate("33c+b", 0), new OpeningBookCandidate("33c+a", 0), new OpeningBookCandidate("33c+d", -140))
        , new OpeningBookEntry(3279323733389602220L, 8, new OpeningBookCandidate("33a+b", -260), new OpeningBookCandidate("33a+c", -260), new OpeningBookCandidate("33a+d", -400))
        , new OpeningBookEntry(3280018556129884609L, 8, new OpeningBookCandidate("57+f", -4020), new OpeningBookCandidate("37+d", -4020), new OpeningBookCandidate("57+d", -4020))
        , new OpeningBookEntry(3280827816358241847L, 8, new OpeningBookCandidate("53+h", -364), new OpeningBookCandidate("33a+b", -364), new OpeningBookCandidate("53+a", -364))
        , new OpeningBookEntry(3286130104451018139L, 8, new OpeningBookCandidate("33+b", 539), new OpeningBookCandidate("53h-44", 539), new OpeningBookCandidate("33+a", 539))
        , new OpeningBookEntry(3300204792613496852L, 8, new OpeningBookCandidate("33b+a", 0), new OpeningBookCandidate("33b+c", 0), new OpeningBookCandidate("33b+d", -260))
        , new OpeningBookEntry(3307292107069408241L, 8, new OpeningBookCandidate("33f+a", -260), new OpeningBookCandidate("33f+c", -260), new OpeningBookCandidate("33f+b", -380))
        , new OpeningBookEntry(3309720127073125150L, 8, new OpeningBookCandidate("33a+b", 280), new OpeningBookCandidate("33a+c", 280), new OpeningBookCandidate("33a+d", 140))
        , new OpeningBookEntry(3312167257300631948L, 8, new OpeningBookCandidate("77+e", -260), new OpeningBookCandidate("77+g", -260), new OpeningBookCandidate("77+f", -260))
        , new OpeningBookEntry(3312466316067335088L, 8, new OpeningBookCandidate("42+h", -3438), new OpeningBookCandidate("32+a", -3438), new OpeningBookCandidate("42+a", -3438))
        , new OpeningBookEntry(3322712016870360974L, 8, new OpeningBookCandidate("36+e", -3502), new OpeningBookCandidate("26+d", -3502), new OpeningBookCandidate("46f-35", -3782))
        , new OpeningBookEntry(3324301280791680882L, 8, new OpeningBookCandidate("33+a", -400), new OpeningBookCandidate("73a+h", -400), new OpeningBookCandidate("53c+b", -400))
        , new OpeningBookEntry(3334666868847809473L, 8, new OpeningBookCandidate("32+a", -59), new OpeningBookCandidate("42a+h", -59), new OpeningBookCandidate("52+h", -461))
        , new OpeningBookEntry(3334860963196667764L, 8, new OpeningBookCandidate("33f+a", 0), new OpeningBookCandidate("33f+c", 0), new OpeningBookCandidate("33f+b", -120))
        , new OpeningBookEntry(3342602510962907361L, 8, new OpeningBookCandidate("33f+a", -400), new OpeningBookCandidate("33f+c", -400), new OpeningBookCandidate("33f+b", -520))
        , new OpeningBookEntry(3357190171803047598L, 8, new OpeningBookCandidate("32+a", -740), new OpeningBookCandidate("22+b", -740), new OpeningBookCandidate("42h+a", -919))
        , new OpeningBookEntry(3360846080261603765L, 8, new OpeningBookCandidate("53+a", 0), new OpeningBookCandidate("33a+b", -120), new OpeningBookCandidate("53+b", -163))
        , new OpeningBookEntry(3362085938736842683L, 8, new OpeningBookCandidate("42+a", -108), new OpeningBookCandidate("32bg-43", -108), new OpeningBookCandidate("52+h", -108))
        , new OpeningBookEntry(3364071117117071477L, 8, new OpeningBookCandidate("42+a", -740), new OpeningBookCandidate("32+b", -740), new OpeningBookCandidate("42+h", -740))
        , new OpeningBookEntry(3365463062037798565L, 8, new OpeningBookCandidate("77+f", -3100), new OpeningBookCandidate("77+e", -3170), new OpeningBookCandidate("57+f", -3170))
        , new OpeningBookEntry(3376087374710214726L, 8, new OpeningBookCandidate("33a+b", 0), new OpeningBookCandidate("33a+c", 0), new OpeningBookCandidate("33a+d", -140))
        , new OpeningBookEntry(3384815125544178622L, 8, new OpeningBookCandidate("53+a", -299), new OpeningBookCandidate("53+b", -299), new OpeningBookCandidate("73+h", -299))
        , new OpeningBookEntry(3400246774598835116L, 8, new OpeningBookCandidate("53+b", -275), new OpeningBookCandidate("73a+h", -275), new OpeningBookCandidate("53+a", -523))
        , new OpeningBookEntry(3403138832286754112L, 8, new OpeningBookCandidate("73+h", 740), new OpeningBookCandidate("64b+a", 740), new OpeningBookCandidate("33+b", 620))
        , new OpeningBookEntry(3406337779447148693L, 8, new OpeningBookCandidate("73+a", -1717), new OpeningBookCandidate("73+g", -1717), new OpeningBookCandidate("73+h", -1717))
        , new OpeningBookEntry(3412700971785778150L, 8, new OpeningBookCandidate("73+a", -1977), new OpeningBookCandidate("73+g", -1977), new OpeningBookCandidate("73+h", -1977))
        , new OpeningBookEntry(3414946595543302503L, 8, new OpeningBookCandidate("33+b", -120), new OpeningBookCandidate("53h-44", -120), new OpeningBookCandidate("53h+a", -120))
        , new OpeningBookEntry(3418897228336895463L, 8, new OpeningBookCandidate("57+e", -2213), new OpeningBookCandidate("37+e", -2213), new OpeningBookCandidate("57+d", -2213))
        , new OpeningBookEntry(3420937950931771736L, 8, new OpeningBookCandidate("33b+a", -260), new OpeningBookCandidate("33b+c", -260), new OpeningBookCandidate("33b+d", -520))
        , new OpeningBookEntry(3423087601715699758L, 8, new OpeningBookCandidate("73a+h", -630), new OpeningBookCandidate("33+a", -690), new OpeningBookCandidate("53b+a", -690))
        , new OpeningBookEntry(3425294681434627530L, 8, new OpeningBookCandidate("33+b", 0), new OpeningBookCandidate("33+a", 0), new OpeningBookCandidate("73+h", 0))
        , new OpeningBookEntry(3447580220547702036L, 8, new OpeningBookCandidate("33d+a", 0), new OpeningBookCandidate("33d+c", 0), new OpeningBookCandidate("33d+b", -120))
        , new OpeningBookEntry(3454680359701788410L, 8, new OpeningBookCandidate("57+d", -2213), new OpeningBookCandidate("37+e", -2213), new OpeningBookCandidate("57+e", -2213))
        , new OpeningBookEntry(3457837607667234866L, 8, new OpeningBookCandidate("73+a", -1037), new OpeningBookCandidate("73+g", -1037), new OpeningBookCandidate("73+h", -1037))
        , new OpeningBookEntry(3458593084984791600L, 8, new OpeningBookCandidate("33c+b", 0), new OpeningBookCandidate("33c+a", 0), new OpeningBookCandidate("33c+d", -140))
        , new OpeningBookEntry(3459056964706237840L, 8, new OpeningBookCandidate("33b+a", 0), new OpeningBookCandidate("33b+c", 0), new OpeningBookCandidate("33b+d", -260))
        , new OpeningBookEntry(3465398254875222518L, 8, new OpeningBookCandidate("32b-43", 120), new OpeningBookCandidate("32b+a", -20), new OpeningBookCandidate("52+h", -265))
        , new OpeningBookEntry(3469680802441885072L, 8, new OpeningBookCandidate("33c+b", 400), new OpeningBookCandidate("33c+a", 400), new OpeningBookCandidate("33c+d", 260))
        , new OpeningBookEntry(3471267505709147928L, 8, new OpeningBookCandidate("32+b", -1128), new OpeningBookCandidate("32+h", -1619), new OpeningBookCandidate("32+a", -3558))
        , new OpeningBookEntry(3473811492796463622L, 8, new OpeningBookCandidate("33+b", 120), new OpeningBookCandidate("73+a", 120), new OpeningBookCandidate("44h+a", 120))
        , new OpeningBookEntry(3483932416149667043L, 8, new OpeningBookCandidate("73+h", -419), new OpeningBookCandidate("73+a", -419), new OpeningBookCandidate("33h+a", -419))
        , new OpeningBookEntry(3490568788964680768L, 8, new OpeningBookCandidate("73a+h", 539), new OpeningBookCandidate("33+a", 539), new OpeningBookCandidate("53b+a", 539))
        , new OpeningBookEntry(3491215047477550796L, 8, new OpeningBookCandidate("33h+a", -140), new OpeningBookCandidate("33h+c", -140), new OpeningBookCandidate("33h+b", -260))
        , new OpeningBookEntry(3493979843397488066L, 8, new OpeningBookCandidate("57+f", -2980), new OpeningBookCandidate("57+e", -2980), new OpeningBookCandidate("77+e", -2980))
        , new OpeningBookEntry(3505928127269231239L, 8, new OpeningBookCandidate("33b+a", 400), new OpeningBookCandidate("33b+c", 400), new OpeningBookCandidate("33b+d", 140))
        , new OpeningBookEntry(3511061716118706025L, 8, new OpeningBookCandidate("33h+a", -280), new OpeningBookCandidate("33h+c", -280), new OpeningBookCandidate("33h+b", -400))
        , new OpeningBookEntry(3520404394208800626L, 8, new OpeningBookCandidate("33b+a", 400), new OpeningBookCandidate("33b+c", 400), new OpeningBookCandidate("33b+d", 140))
        , new OpeningBookEntry(3526969108697203490L, 8, new OpeningBookCandidate("73+h", -163), new OpeningBookCandidate("53a+b", -163), new OpeningBookCandidate("53a+h", -318))
        , new OpeningBookEntry(3528562702988056388L, 8, new OpeningBookCandidate("37+b", -2601), new OpeningBookCandidate("57+h", -2601), new OpeningBookCandidate("57+f", -2651))
        , new OpeningBookEntry(3533001441867508794L, 8, new OpeningBookCandidate("33d+a", -140), new OpeningBookCandidate("33d+c", -140), new OpeningBookCandidate("33d+b", -260))
        , new OpeningBookEntry(3536477975578054751L, 8, new OpeningBookCandidate("57+f", -2632), new OpeningBookCandidate("37+d", -2632), new OpeningBookCandidate("57+e", -2632))
        , new OpeningBookEntry(3537848952603436005L, 8, new OpeningBookCandidate("33a+b", -400), new OpeningBookCandidate("73+h", -520), new OpeningBookCandidate("53g+b", -644))
        , new OpeningBookEntry(3538103603231481495L, 8, new OpeningBookCandidate("73+a", -1177), new OpeningBookCandidate("73+g", -1177), new OpeningBookCandidate("73+h", -1177))
        , new OpeningBookEntry(3541848088852580486L, 8, new OpeningBookCandidate("33a+b", -630), new OpeningBookCandidate("53h+b", -1230), new OpeningBookCandidate("73+h", -1230))
        , new OpeningBookEntry(3544025805090156829L, 8, new OpeningBookCandidate("73+h", -43), new OpeningBookCandidate("53a+b", -43), new OpeningBookCandidate("53a+h", -322))
        , new OpeningBookEntry(3545623248434415712L, 8, new OpeningBookCandidate("33+b", -120), new OpeningBookCandidate("53h-44", -120), new OpeningBookCandidate("53h+a", -120))
        , new OpeningBookEntry(3548992260514320045L, 8, new OpeningBookCandidate("53a+b", 120), new OpeningBookCandidate("33+a", 120), new OpeningBookCandidate("73h+a", 120))
        , new OpeningBookEntry(3553115656891024107L, 8, new OpeningBookCandidate("33a+b", 260), new OpeningBookCandidate("33a+c", 260), new OpeningBookCandidate("33a+d", 120))
        , new OpeningBookEntry(3557471659522389923L, 8, new OpeningBookCandidate("53b+a", 237), new OpeningBookCandidate("73+h", 237), new OpeningBookCandidate("53b-64", 237))
        , new OpeningBookEntry(3557897805473879855L, 8, new OpeningBookCandidate("33h+a", 140), new OpeningBookCandidate("33h+c", 140), new OpeningBookCandidate("33h+b", 20))
        , new OpeningBookEntry(3561148234760110728L, 8, new OpeningBookCandidate("33d+a", -400), new OpeningBookCandidate("33d+c", -400), new OpeningBookCandidate("33d+b", -520))
        , new OpeningBookEntry(3562298876405213184L, 8, new OpeningBookCandidate("53h-44", 740), new OpeningBookCandidate("53h+a", 740), new OpeningBookCandidate("33b-44", 280))
        , new OpeningBookEntry(3562421493398517977L, 8, new OpeningBookCandidate("73a+h", -620), new OpeningBookCandidate("53+h", -630), new OpeningBookCandidate("33+b", -630))
        , new OpeningBookEntry(3573384661798171458L, 8, new OpeningBookCandidate("57+f", -2632), new OpeningBookCandidate("37+d", -2632), new OpeningBookCandidate("57+e", -2632))
        , new OpeningBookEntry(3576202123559144237L, 8, new OpeningBookCandidate("33d+a", -540), new OpeningBookCandidate("33d+c", -540), new OpeningBookCandidate("33d+b", -660))
        , new OpeningBookEntry(3576998863659723675L, 8, new OpeningBookCandidate("33+b", -90), new OpeningBookCandidate("73+a", -90), new OpeningBookCandidate("53ah-44", -90))
        , new OpeningBookEntry(3579029257371059607L, 8, new OpeningBookCandidate("42+h", -641), new OpeningBookCandidate("32+b", -641), new OpeningBookCandidate("32+a", -641))
        , new OpeningBookEntry(3579575054191802500L, 8, new OpeningBookCandidate("32+a", -265), new OpeningBookCandidate("42h-33", -265), new OpeningBookCandidate("42h+a", -1127))
        , new OpeningBookEntry(3585899092629040560L, 8, new OpeningBookCandidate("53+b", 120), new OpeningBookCandidate("53+a", 120), new OpeningBookCandidate("73h+a", 120))
        , new OpeningBookEntry(3588589926333801887L, 8, new OpeningBookCandidate("33d+a", 0), new OpeningBookCandidate("33d+c", 0), new OpeningBookCandidate("33d+b", -120))
        , new OpeningBookEntry(3594767838311806351L, 8, new OpeningBookCandidate("37+d", -4020), new OpeningBookCandidate("57d+f", -4020), new OpeningBookCandidate("77+f", -4020))
        , new OpeningBookEntry(3603198128483797728L, 8, new OpeningBookCandidate("73+a", -1577), new OpeningBookCandidate("73+g", -1577), new OpeningBookCandidate("73+h", -1577))
        , new OpeningBookEntry(3605831900686663637L, 8, new OpeningBookCandidate("42+a", 500), new OpeningBookCandidate("32b+c", 500), new OpeningBookCandidate("52h+g", 500))
        , new OpeningBookEntry(3607959303386967503L, 8, new OpeningBookCandidate("32b+a", -1319), new OpeningBookCandidate("42h-33", -1319), new OpeningBookCandidate("22+b", -1319))
        , new OpeningBookEntry(3610912774314702160L, 8, new OpeningBookCandidate("33h+a", 0), new OpeningBookCandidate("33h+c", 0), new OpeningBookCandidate("33h+b", -120))
        , new OpeningBookEntry(3613486920553564803L, 8, new OpeningBookCandidate("73+a", -1437), new OpeningBookCandidate("73+g", -1437), new OpeningBookCandidate("73+h", -1437))
        , new OpeningBookEntry(3613942234217060121L, 8, new OpeningBookCandidate("33b+a", 0), new OpeningBookCandidate("33b+c", 0), new OpeningBookCandidate("33b+d", -260))
        , new OpeningBookEntry(3621760549075137833L, 8, new OpeningBookCandidate("53+b", -810), new OpeningBookCandidate("73a+h", -810), new OpeningBookCandidate("53+a", -810))
        , new OpeningBookEntry(3627715108689251759L, 8, new OpeningBookCandidate("33d+a", 140), new OpeningBookCandidate("33d+c", 140), new OpeningBookCandidate("33d+b", 20))
        , new OpeningBookEntry(3634556002476809186L, 8, new OpeningBookCandidate("33h+a", 260), new OpeningBookCandidate("33h+c", 260), new OpeningBookCandidate("33h+b", 140))
        , new OpeningBookEntry(3634681998316448201L, 8, new OpeningBookCandidate("73+h", 120), new OpeningBookCandidate("53a+b", 120), new OpeningBookCandidate("73+a", 120))
        , new OpeningBookEntry(3635519359529820418L, 8, new OpeningBookCandidate("42+a", -217), new OpeningBookCandidate("42+h", -217), new OpeningBookCandidate("32a+b", -241))
        , new OpeningBookEntry(3637000460607131730L, 8, new OpeningBookCandidate("33a+b", 120), new OpeningBookCandidate("73+a", -430), new OpeningBookCandidate("73+h", -430))
        , new OpeningBookEntry(3639597966073731199L, 8, new OpeningBookCandidate("37+e", -2360), new OpeningBookCandidate("57+d", -2360), new OpeningBookCandidate("57+e", -2360))
        , new OpeningBookEntry(3640286497538020335L, 8, new OpeningBookCandidate("37+d", -2453), new OpeningBookCandidate("77+f", -2453), new OpeningBookCandidate("37+e", -2752))
        , new OpeningBookEntry(3647152278714212153L, 8, new OpeningBookCandidate("33f+a", 0), new OpeningBookCandidate("33f+c", 0), new OpeningBookCandidate("33f+b", -120))
        , new OpeningBookEntry(3648396973341336689L, 8, new OpeningBookCandidate("33c+b", -260), new OpeningBookCandidate("33c+a", -260), new OpeningBookCandidate("33c+d", -400))
        , new OpeningBookEntry(3656646332479690322L, 8, new OpeningBookCandidate("73+a", -1297), new OpeningBookCandidate("73+g", -1297), new OpeningBookCandidate("73+h", -1297))
        , new OpeningBookEntry(3657176324941009421L, 8, new OpeningBookCandidate("37+d", -2980), new OpeningBookCandidate("77+e", -2980), new OpeningBookCandidate("77+f", -3100))
        , new OpeningBookEntry(3660228579775426110L, 8, new OpeningBookCandidate("32+a", 120), new OpeningBookCandidate("33h+a", 120), new OpeningBookCandidate("22+b", -265))
        , new OpeningBookEntry(3668098766941877382L, 8, new OpeningBookCandidate("73+h", -81), new OpeningBookCandidate("33+a", -81), new OpeningBookCandidate("53b+a", -81))
        , new OpeningBookEntry(3669992687926148080L, 8, new OpeningBookCandidate("73+a", -1717), new OpeningBookCandidate("73+g", -1717), new OpeningBookCandidate("73+h", -1717))
        , new OpeningBookEntry(3671082834556800683L, 8, new OpeningBookCandidate("33+a", -155), new OpeningBookCandidate("73a+h", -155), new OpeningBookCandidate("53b+a", -155))
        , new OpeningBookEntry(3672555469593196675L, 8, new OpeningBookCandidate("73+a", -1977), new OpeningBookCandidate("73+g", -1977), new OpeningBookCandidate("73+h", -1977))
        , new OpeningBookEntry(3676202749763365140L, 8, new OpeningBookCandidate("33d+a", 260), new OpeningBookCandidate("33d+c", 260), new OpeningBookCandidate("33d+b", 140))
        , new OpeningBookEntry(3683721770805076207L, 8, new OpeningBookCandidate("73+a", -1837), new OpeningBookCandidate("73+g", -1837), new OpeningBookCandidate("73+h", -1837))
        , new OpeningBookEntry(3684208663968950647L, 8, new OpeningBookCandidate("33a+b", 400), new OpeningBookCandidate("33a+c", 400), new OpeningBookCandidate("33a+d", 260))
        , new OpeningBookEntry(3692197461331296588L, 8, new OpeningBookCandidate("53+h", 539), new OpeningBookCandidate("33a+b", 539), new OpeningBookCandidate("53+a", 438))
        , new OpeningBookEntry(3692208220741998279L, 8, new OpeningBookCandidate("73+a", -1697), new OpeningBookCandidate("73+g", -1697), new OpeningBookCandidate("73+h", -1697))
        , new OpeningBookEntry(3712547380869463102L, 8, new OpeningBookCandidate("73+a", -1177), new OpeningBookCandidate("73+g", -1177), new OpeningBookCandidate("73+h", -1177))
        , new OpeningBookEntry(3719953744752168886L, 8, new OpeningBookCandidate("53+h", 0), new OpeningBookCandidate("53+b", 0), new OpeningBookCandidate("53+a", 0))
        , new OpeningBookEntry(3722208127750818326L, 8, new OpeningBookCandidate("73+a", -1037), new OpeningBookCandidate("73+g", -1037), new OpeningBookCandidate("73+h", -1037))
        , new OpeningBookEntry(3732344954811229348L, 8, new OpeningBookCandidate("73+a", -1577), new OpeningBookCandidate("73+g", -1577), new OpeningBookCandidate("73+h", -1577))
        , new OpeningBookEntry(3735474064450776880L, 8, new OpeningBookCandidate("53+b", -90), new OpeningBookCandidate("53+a", -90), new OpeningBookCandidate("33a+b", -700))
        , new OpeningBookEntry(3740693899422831244L, 8, new OpeningBookCandidate("73+a", -1717), new OpeningBookCandidate("73+g", -1717), new OpeningBookCandidate("73+h", -1717))
        , new OpeningBookEntry(3744706566173469623L, 8, new OpeningBookCandidate("57+f", -2480), new OpeningBookCandidate("77+e", -2480), new OpeningBookCandidate("57+e", -2480))
        , new OpeningBookEntry(3745592583550991253L, 8, new OpeningBookCandidate("33a+b", 0), new OpeningBookCandidate("33a+c", 0), new OpeningBookCandidate("33a+d", -140))
        , new OpeningBookEntry(3750978944052654470L, 8, new OpeningBookCandidate("53a+h", 0), new OpeningBookCandidate("73+a", 0), new OpeningBookCandidate("53a+b", -120))
        , new OpeningBookEntry(3752132029257577164L, 8, new OpeningBookCandidate("57+d", -4020), new OpeningBookCandidate("77+f", -4020), new OpeningBookCandidate("57+f", -4020))
        , new OpeningBookEntry(3753832216173508896L, 8, new OpeningBookCandidate("33a+b", 140), new OpeningBookCandidate("33a+c", 140), new OpeningBookCandidate("33a+d", 0))
        , new OpeningBookEntry(3754956412996047601L, 8, new OpeningBookCandidate("73+a", -1297), new OpeningBookCandidate("73+g", -1297), new OpeningBookCandidate("73+h", -1297))
        , new OpeningBookEntry(3756439242519174331L, 8, new OpeningBookCandidate("42+a", -3203), new OpeningBookCandidate("32+b", -3203), new OpeningBookCandidate("32+a", -3382))
        , new OpeningBookEntry(3762448603835349738L, 8, new OpeningBookCandidate("37+d", -2721), new OpeningBookCandidate("57+h", -2721), new OpeningBookCandidate("37+b", -2721))
        , new OpeningBookEntry(3764488433462633689L, 8, new OpeningBookCandidate("73+a", -1437), new OpeningBookCandidate("73+g", -1437), new OpeningBookCandidate("73+h", -1437))
        , new OpeningBookEntry(3764767057527571313L, 8, new OpeningBookCandidate("57+e", -3090), new OpeningBookCandidate("77+f", -3090), new OpeningBookCandidate("77+e", -3220))
        , new OpeningBookEntry(3765053122808235987L, 8, new OpeningBookCandidate("73+h", 520), new OpeningBookCandidate("33+a", 520), new OpeningBookCandidate("64b+a", 520))
        , new OpeningBookEntry(3765093096948787118L, 8, new OpeningBookCandidate("53b+a", -163), new OpeningBookCandidate("73+h", -163), new OpeningBookCandidate("53b-64", -163))
        , new OpeningBookEntry(3765536842671694801L, 8, new OpeningBookCandidate("53+h", 120), new OpeningBookCandidate("33a+b", 120), new OpeningBookCandidate("53+b", 120))
        , new OpeningBookEntry(3773072701469649021L, 8, new OpeningBookCandidate("53h+a", 0), new OpeningBookCandidate("33+b", 0), new OpeningBookCandidate("53h-44", 0))
        , new OpeningBookEntry(3784704435861071407L, 8, new OpeningBookCandidate("37+e", -1949), new OpeningBookCandidate("57d+e", -1949), new OpeningBookCandidate("77+f", -1949))
        , new OpeningBookEntry(3784940368337915464L, 8, new OpeningBookCandidate("32+b", -640), new OpeningBookCandidate("42b+a", -640), new OpeningBookCandidate("22+b", -1678))
        , new OpeningBookEntry(3786690456904520347L, 8, new OpeningBookCandidate("53+a", -610), new OpeningBookCandidate("73+h", -610), new OpeningBookCandidate("53+b", -620))
        , new OpeningBookEntry(3790801617665288514L, 8, new OpeningBookCandidate("33b+a", 0), new OpeningBookCandidate("33b+c", 0), new OpeningBookCandidate("33b+d", -260))
        , new OpeningBookEntry(3794826966805695142L, 8, new OpeningBookCandidate("73+h", -400), new OpeningBookCandidate("53c+b", -400), new OpeningBookCandidate("73+a", -400))
        , new OpeningBookEntry(3796173604460931764L, 8, new OpeningBookCandidate("33d+a", 260), new OpeningBookCandidate("33d+c", 260), new OpeningBookCandidate("33d+b", 140))
        , new OpeningBookEntry(3798160129440389623L, 8, new OpeningBookCandidate("37+d", -2721), new OpeningBookCandidate("37+b", -2721), new OpeningBookCandidate("57+h", -2721))
        , new OpeningBookEntry(3800018054864691522L, 8, new OpeningBookCandidate("33c+b", -400), new OpeningBookCandidate("33c+a", -400), new OpeningBookCandidate("33c+d", -540))
        , new OpeningBookEntry(3801090996142959786L, 8, new OpeningBookCandidate("42+a", 120), new OpeningBookCandidate("52+h", 120), new OpeningBookCandidate("52+g", -99))
        , new OpeningBookEntry(3801880720738746572L, 8, new OpeningBookCandidate("33+b", 120), new OpeningBookCandidate("53a+h", 120), new OpeningBookCandidate("33+a", 120))
        , new OpeningBookEntry(3802003081637774515L, 8, new OpeningBookCandidate("33+a", -163), new OpeningBookCandidate("73+h", -163), new OpeningBookCandidate("53ab-64", -163))
        , new OpeningBookEntry(3802147357195336912L, 8, new OpeningBookCandidate("33c+b", 140), new OpeningBookCandidate("33c+a", 140), new OpeningBookCandidate("33c+d", 0))
        , new OpeningBookEntry(3806603730699116353L, 8, new OpeningBookCandidate("33d+a", 260), new OpeningBookCandidate("33d+c", 260), new OpeningBookCandidate("33d+b", 140))
        , new OpeningBookEntry(3810999598093282603L, 8, new OpeningBookCandidate("53+b", 0), new OpeningBookCandidate("53+a", 0), new OpeningBookCandidate("73h+a", 0))
        , new OpeningBookEntry(3820349071240740825L, 8, new OpeningBookCandidate("33+b", 280), new OpeningBookCandidate("53h-44", 280), new OpeningBookCandidate("53h+a", 280))
        , new OpeningBookEntry(3820385175883435701L, 8, new OpeningBookCandidate("73+a", -1037), new OpeningBookCandidate("73+g", -1037), new OpeningBookCandidate("73+h", -1037))
        , new OpeningBookEntry(3823141423788710921L, 8, new OpeningBookCandidate("33b+a", 0), new OpeningBookCandidate("33b+c", 0), new OpeningBookCandidate("33b+d", -260))
        , new OpeningBookEntry(3826332620616865428L, 8, new OpeningBookCandidate("73+a", -1037), new OpeningBookCandidate("73+g", -1037), new OpeningBookCandidate("73+h", -1037))
        , new OpeningBookEntry(3826386034074221718L, 8, new OpeningBookCandidate("33c+b", 0), new OpeningBookCandidate("33c+a", 0), new OpeningBookCandidate("33c+d", -140))
        , new OpeningBookEntry(3829239222796805383L, 8, new OpeningBookCandidate("33h+a", 260), new OpeningBookCandidate("33h+c", 260), new OpeningBookCandidate("33h+b", 140))
        , new OpeningBookEntry(3840808011948872265L, 8, new OpeningBookCandidate("53h+a", -120), new OpeningBookCandidate("53h-44", -120), new OpeningBookCandidate("73+h", -210))
        , new OpeningBookEntry(3845305572409989659L, 8, new OpeningBookCandidate("33+b", 0), new OpeningBookCandidate("73+a", 0), new OpeningBookCandidate("44h+a", 0))
        , new OpeningBookEntry(3846946531134232474L, 8, new OpeningBookCandidate("46+e", -6141), new OpeningBookCandidate("36+d", -6141), new OpeningBookCandidate("26+e", -6141))
        , new OpeningBookEntry(3847502917207017013L, 8, new OpeningBookCandidate("33+b", -610), new OpeningBookCandidate("53+a", -610), new OpeningBookCandidate("33+a", -620))
        , new OpeningBookEntry(3855525136851510019L, 8, new OpeningBookCandidate("33+b", 120), new OpeningBookCandidate("53h-44", 120), new OpeningBookCandidate("33+a", 120))
        , new OpeningBookEntry(3858336380861506606L, 8, new OpeningBookCandidate("46+f", -4585), new OpeningBookCandidate("46+e", -6215), new OpeningBookCandidate("56+f", -6215))
        , new OpeningBookEntry(3860422543438309340L, 8, new OpeningBookCandidate("57+e", -2333), new OpeningBookCandidate("57+f", -2333), new OpeningBookCandidate("37+d", -2333))
        , new OpeningBookEntry(3862190499828556596L, 8, new OpeningBookCandidate("33a+b", -120), new OpeningBookCandidate("33a+c", -120), new OpeningBookCandidate("33a+d", -260))
        , new OpeningBookEntry(3864389589577890620L, 8, new OpeningBookCandidate("37+e", -3100), new OpeningBookCandidate("77+f", -3100), new OpeningBookCandidate("57d+e", -3100))
        , new OpeningBookEntry(3864763507707668634L, 8, new OpeningBookCandidate("77+e", -3100), new OpeningBookCandidate("57+f", -3100), new OpeningBookCandidate("37+d", -3100))
        , new OpeningBookEntry(3868758552485286388L, 8, new OpeningBookCandidate("57+f", -2752), new OpeningBookCandidate("37+d", -2752), new OpeningBookCandidate("57+e", -2752))
        , new OpeningBookEntry(3874225219931379116L, 8, new OpeningBookCandidate("33b+a", 140), new OpeningBookCandidate("33b+c", 140), new OpeningBookCandidate("33b+d", -120))
        , new OpeningBookEntry(3879458123205573813L, 8, new OpeningBookCandidate("73+a", -1577), new OpeningBookCandidate("73+g", -1577), new OpeningBookCandidate("73+h", -1577))
        , new OpeningBookEntry(3881964468940070633L, 8, new OpeningBookCandidate("32+h", -3603), new OpeningBookCandidate("42+a", -3603), new OpeningBookCandidate("43h+a", -3902))
        , new OpeningBookEntry(3893328529911827435L, 8, new OpeningBookCandidate("33f+a", -800), new OpeningBookCandidate("33f+c", -800), new OpeningBookCandidate("33f+b", -920))
        , new OpeningBookEntry(3893734056414930958L, 8, new OpeningBookCandidate("33c+b", 140), new OpeningBookCandidate("33c+a", 140), new OpeningBookCandidate("33c+d", 0))
        , new OpeningBookEntry(3898569744594310090L, 8, new OpeningBookCandidate("33d+a", -280), new OpeningBookCandidate("33d+c", -280), new OpeningBookCandidate("33d+b", -400))
        , new OpeningBookEntry(3899446368385450455L, 8, new OpeningBookCandidate("53+h", 120), new OpeningBookCandidate("53+a", 120), new OpeningBookCandidate("33b+a", 120))
        , new OpeningBookEntry(3900229242647401028L, 8, new OpeningBookCandidate("37+e", -2213), new OpeningBookCandidate("77+f", -2213), new OpeningBookCandidate("57e+d", -2213))
        };
    }

    /** No rows of chunk2 stand in any file: it adds none (an empty chunk is harmless, see buildEntries). */
    private static OctiBotEngine.OpeningBookEntry[] chunk2() {
        return new OctiBotEngine.OpeningBookEntry[0];
    }

    /** No rows of chunk3 stand in any file: it adds none (an empty chunk is harmless, see buildEntries). */
    private static OctiBotEngine.OpeningBookEntry[] chunk3() {
        return new OctiBotEngine.OpeningBookEntry[0];
    }

	private static OpeningBookEntry[] chunk4() {
	    return new OpeningBookEntry[] {
	            new OpeningBookEntry(8633252293272343740L, 8, new OpeningBookCandidate("57+f", -2700), new OpeningBookCandidate("37e+d", -2700), new OpeningBookCandidate("77+e", -2750)),
	            new OpeningBookEntry(8639994885442047614L, 8, new OpeningBookCandidate("33a+b", 0), new OpeningBookCandidate("33a+c", 0), new OpeningBookCandidate("33a+d", -140)),
	            new OpeningBookEntry(8649560088027032101L, 8, new OpeningBookCandidate("33a+b", 280), new OpeningBookCandidate("33a+c", 280), new OpeningBookCandidate("33a+d", 140)),
	            new OpeningBookEntry(8651657903766567942L, 8, new OpeningBookCandidate("32+b", 520), new OpeningBookCandidate("52a+h", 520), new OpeningBookCandidate("32+a", 509)),
	            new OpeningBookEntry(8653109032841377389L, 8, new OpeningBookCandidate("53h+a", -400), new OpeningBookCandidate("33+b", -400), new OpeningBookCandidate("53h-44", -400)),
	            new OpeningBookEntry(8669555873999482218L, 8, new OpeningBookCandidate("73+a", -1437), new OpeningBookCandidate("73+g", -1437), new OpeningBookCandidate("73+h", -1437)),
	            new OpeningBookEntry(8676560846937969337L, 8, new OpeningBookCandidate("33h+a", 520), new OpeningBookCandidate("33h+c", 520), new OpeningBookCandidate("33h+b", 400)),
	            new OpeningBookEntry(8677621566768688762L, 8, new OpeningBookCandidate("73+a", -1317), new OpeningBookCandidate("73+g", -1317), new OpeningBookCandidate("73+h", -1317)),
	            new OpeningBookEntry(8678904740592849778L, 8, new OpeningBookCandidate("73+h", 120), new OpeningBookCandidate("53b-64", 120), new OpeningBookCandidate("53b+a", 120)),
	            new OpeningBookEntry(8679841162499943689L, 8, new OpeningBookCandidate("73+a", -1577), new OpeningBookCandidate("73+g", -1577), new OpeningBookCandidate("73+h", -1577)),
	            new OpeningBookEntry(8683091964091911317L, 8, new OpeningBookCandidate("37+d", -3170), new OpeningBookCandidate("77+e", -3170), new OpeningBookCandidate("37+e", -3170)),
	            new OpeningBookEntry(8683824140211053503L, 8, new OpeningBookCandidate("52+h", -1128), new OpeningBookCandidate("32+b", -1128), new OpeningBookCandidate("32+a", -1203)),
	            new OpeningBookEntry(8693876945047772937L, 8, new OpeningBookCandidate("73+a", -1837), new OpeningBookCandidate("73+g", -1837), new OpeningBookCandidate("73+h", -1837)),
	            new OpeningBookEntry(8698947005453641041L, 8, new OpeningBookCandidate("42+a", -265), new OpeningBookCandidate("32b-43", -265), new OpeningBookCandidate("32b+a", -1127)),
	            new OpeningBookEntry(8700268962149553906L, 8, new OpeningBookCandidate("33b+a", 540), new OpeningBookCandidate("33b+c", 540), new OpeningBookCandidate("33b+d", 280)),
	            new OpeningBookEntry(8701551851035920103L, 8, new OpeningBookCandidate("57+f", -4020), new OpeningBookCandidate("57+d", -4020), new OpeningBookCandidate("37+e", -4020)),
	            new OpeningBookEntry(8705902155490506816L, 8, new OpeningBookCandidate("33b+a", 0), new OpeningBookCandidate("33b+c", 0), new OpeningBookCandidate("33b+d", -260)),
	            new OpeningBookEntry(8713997772127023576L, 8, new OpeningBookCandidate("73+a", -1437), new OpeningBookCandidate("73+g", -1437), new OpeningBookCandidate("73+h", -1437)),
	            new OpeningBookEntry(8715339968741897232L, 8, new OpeningBookCandidate("33+b", 0), new OpeningBookCandidate("53a+h", 0), new OpeningBookCandidate("33+a", -610)),
	            new OpeningBookEntry(8720915139565300148L, 8, new OpeningBookCandidate("73+a", -1577), new OpeningBookCandidate("73+g", -1577), new OpeningBookCandidate("73+h", -1577)),
	            new OpeningBookEntry(8729247814576676764L, 8, new OpeningBookCandidate("73+a", -1437), new OpeningBookCandidate("73+g", -1437), new OpeningBookCandidate("73+h", -1437)),
	            new OpeningBookEntry(8739384367025287470L, 8, new OpeningBookCandidate("73+a", -1177), new OpeningBookCandidate("73+g", -1177), new OpeningBookCandidate("73+h", -1177)),
	            new OpeningBookEntry(8742942996476415646L, 8, new OpeningBookCandidate("33a+b", 400), new OpeningBookCandidate("33a+c", 400), new OpeningBookCandidate("33a+d", 260)),
	            new OpeningBookEntry(8744360653488126371L, 8, new OpeningBookCandidate("33+a", 0), new OpeningBookCandidate("33+b", 0), new OpeningBookCandidate("73h+a", 0)),
	            new OpeningBookEntry(8746745657168432909L, 8, new OpeningBookCandidate("53+a", -419), new OpeningBookCandidate("33+a", -419), new OpeningBookCandidate("53+h", -419)),
	            new OpeningBookEntry(8749061932726339334L, 8, new OpeningBookCandidate("73+a", -1317), new OpeningBookCandidate("73+g", -1317), new OpeningBookCandidate("73+h", -1317)),
	            new OpeningBookEntry(8750954752961662717L, 8, new OpeningBookCandidate("33d+a", 260), new OpeningBookCandidate("33d+c", 260), new OpeningBookCandidate("33d+b", 140)),
	            new OpeningBookEntry(8758781932221403963L, 8, new OpeningBookCandidate("33c+b", -140), new OpeningBookCandidate("33c+a", -140), new OpeningBookCandidate("33c+d", -280)),
	            new OpeningBookEntry(8761957170964665569L, 8, new OpeningBookCandidate("37+d", -3050), new OpeningBookCandidate("57+d", -3100), new OpeningBookCandidate("77e+f", -3100)),
	            new OpeningBookEntry(8766914342456531999L, 8, new OpeningBookCandidate("33d+a", -140), new OpeningBookCandidate("33d+c", -140), new OpeningBookCandidate("33d+b", -260)),
	            new OpeningBookEntry(8768638727544788959L, 8, new OpeningBookCandidate("33+b", 0), new OpeningBookCandidate("53h-44", 0), new OpeningBookCandidate("53h+a", 0)),
	            new OpeningBookEntry(8771432254280318862L, 8, new OpeningBookCandidate("33c+b", 540), new OpeningBookCandidate("33c+a", 540), new OpeningBookCandidate("33c+d", 400)),
	            new OpeningBookEntry(8775448187060640172L, 8, new OpeningBookCandidate("33f+a", -400), new OpeningBookCandidate("33f+c", -400), new OpeningBookCandidate("33f+b", -520)),
	            new OpeningBookEntry(8775811336591122681L, 8, new OpeningBookCandidate("42+a", -20), new OpeningBookCandidate("32ab-43", -59), new OpeningBookCandidate("52+h", -265)),
	            new OpeningBookEntry(8777262781723587328L, 8, new OpeningBookCandidate("57+e", -2333), new OpeningBookCandidate("77+f", -2453), new OpeningBookCandidate("77+e", -2601)),
	            new OpeningBookEntry(8792879705806846245L, 8, new OpeningBookCandidate("33h+a", -140), new OpeningBookCandidate("33h+c", -140), new OpeningBookCandidate("33h+b", -260)),
	            new OpeningBookEntry(8805493745891638775L, 8, new OpeningBookCandidate("33h+a", -280), new OpeningBookCandidate("33h+c", -280), new OpeningBookCandidate("33h+b", -400)),
	            new OpeningBookEntry(8809674425538839067L, 8, new OpeningBookCandidate("53+b", -539), new OpeningBookCandidate("73+h", -539), new OpeningBookCandidate("53+a", -539)),
	            new OpeningBookEntry(8812932822239156969L, 8, new OpeningBookCandidate("33f+a", 0), new OpeningBookCandidate("33f+c", 0), new OpeningBookCandidate("33f+b", -120)),
	            new OpeningBookEntry(8816058930884411231L, 8, new OpeningBookCandidate("57+e", -2600), new OpeningBookCandidate("77+f", -2600), new OpeningBookCandidate("57+c", -3000)),
	            new OpeningBookEntry(8819477469359034866L, 8, new OpeningBookCandidate("53b+a", -163), new OpeningBookCandidate("73+h", -163), new OpeningBookCandidate("53b-64", -163)),
	            new OpeningBookEntry(8823912781076601465L, 8, new OpeningBookCandidate("33b+a", 0), new OpeningBookCandidate("33b+c", 0), new OpeningBookCandidate("33b+d", -260)),
	            new OpeningBookEntry(8830565935082281261L, 8, new OpeningBookCandidate("32+a", 0), new OpeningBookCandidate("22+b", 0), new OpeningBookCandidate("22+h", -1320)),
	            new OpeningBookEntry(8836083860112580146L, 8, new OpeningBookCandidate("33h+a", 260), new OpeningBookCandidate("33h+c", 260), new OpeningBookCandidate("33h+b", 140)),
	            new OpeningBookEntry(8837175798392507603L, 8, new OpeningBookCandidate("32+a", -367), new OpeningBookCandidate("32+b", -740), new OpeningBookCandidate("52+h", -740)),
	            new OpeningBookEntry(8838608513243322689L, 8, new OpeningBookCandidate("73+a", -1177), new OpeningBookCandidate("73+g", -1177), new OpeningBookCandidate("73+h", -1177)),
	            new OpeningBookEntry(8839118496748368707L, 8, new OpeningBookCandidate("33c+b", 140), new OpeningBookCandidate("33c+a", 140), new OpeningBookCandidate("33c+d", 0)),
	            new OpeningBookEntry(8841891743275701802L, 8, new OpeningBookCandidate("53h+a", -90), new OpeningBookCandidate("73+a", -90), new OpeningBookCandidate("53h-44", -90)),
	            new OpeningBookEntry(8844595219153736668L, 8, new OpeningBookCandidate("33b+a", -140), new OpeningBookCandidate("33b+c", -140), new OpeningBookCandidate("33b+d", -400)),
	            new OpeningBookEntry(8845458514748612870L, 8, new OpeningBookCandidate("73+h", -120), new OpeningBookCandidate("53a+b", -120), new OpeningBookCandidate("73+a", -120)),
	            new OpeningBookEntry(8850149213419922905L, 8, new OpeningBookCandidate("57+f", -2752), new OpeningBookCandidate("37+d", -2752), new OpeningBookCandidate("37+e", -2752)),
	            new OpeningBookEntry(8853156525339780517L, 8, new OpeningBookCandidate("42a+h", -195), new OpeningBookCandidate("22+b", -1127), new OpeningBookCandidate("42a+b", -1397)),
	            new OpeningBookEntry(8871635400227857761L, 8, new OpeningBookCandidate("33d+a", 120), new OpeningBookCandidate("33d+c", 120), new OpeningBookCandidate("33d+b", 0)),
	            new OpeningBookEntry(8873038393891663264L, 8, new OpeningBookCandidate("57+d", -3950), new OpeningBookCandidate("37+a", -4650), new OpeningBookCandidate("57+e!", -4870)),
	            new OpeningBookEntry(8878547739531852178L, 8, new OpeningBookCandidate("33f+a", -540), new OpeningBookCandidate("33f+c", -540), new OpeningBookCandidate("33f+b", -660)),
	            new OpeningBookEntry(8879673268406068482L, 8, new OpeningBookCandidate("33a+b", -260), new OpeningBookCandidate("33a+c", -260), new OpeningBookCandidate("33a+d", -400)),
	            new OpeningBookEntry(8881617767619638294L, 8, new OpeningBookCandidate("53b-64", 120), new OpeningBookCandidate("73h+a", 120), new OpeningBookCandidate("33+a", 120)),
	            new OpeningBookEntry(8884753680863537288L, 8, new OpeningBookCandidate("32+a", -217), new OpeningBookCandidate("42h+a", -241), new OpeningBookCandidate("52+h", -561)),
	            new OpeningBookEntry(8887551149364104112L, 8, new OpeningBookCandidate("33a+b", 0), new OpeningBookCandidate("33a+c", 0), new OpeningBookCandidate("33a+d", -140)),
	            new OpeningBookEntry(8895495761170952965L, 8, new OpeningBookCandidate("33c+b", 0), new OpeningBookCandidate("33c+a", 0), new OpeningBookCandidate("33c+d", -140)),
	            new OpeningBookEntry(8897995321542419020L, 8, new OpeningBookCandidate("57+e", -1949), new OpeningBookCandidate("57+d", -2069), new OpeningBookCandidate("77+f", -2069)),
	            new OpeningBookEntry(8903318406495496972L, 8, new OpeningBookCandidate("73+a", -1577), new OpeningBookCandidate("73+g", -1577), new OpeningBookCandidate("73+h", -1577)),
	            new OpeningBookEntry(8905427452607522531L, 8, new OpeningBookCandidate("42+a", -3059), new OpeningBookCandidate("42+h", -3059), new OpeningBookCandidate("32b+a", -3059)),
	            new OpeningBookEntry(8907109884385362453L, 8, new OpeningBookCandidate("33a+b", 140), new OpeningBookCandidate("33a+c", 140), new OpeningBookCandidate("33a+d", 0)),
	            new OpeningBookEntry(8911671851767520548L, 8, new OpeningBookCandidate("73+a", -1437), new OpeningBookCandidate("73+g", -1437), new OpeningBookCandidate("73+h", -1437)),
	            new OpeningBookEntry(8911943238153150477L, 8, new OpeningBookCandidate("32+b", -217), new OpeningBookCandidate("32+a", -217), new OpeningBookCandidate("42a+h", -217)),
	            new OpeningBookEntry(8919058593303594770L, 8, new OpeningBookCandidate("77+f", -3170), new OpeningBookCandidate("37+e", -3170), new OpeningBookCandidate("77+e", -3170)),
	            new OpeningBookEntry(8930755001798585511L, 8, new OpeningBookCandidate("33a+b", -400), new OpeningBookCandidate("33a+c", -400), new OpeningBookCandidate("33a+d", -540)),
	            new OpeningBookEntry(8932512926567785903L, 8, new OpeningBookCandidate("73+a", -1317), new OpeningBookCandidate("73+g", -1317), new OpeningBookCandidate("73+h", -1317)),
	            new OpeningBookEntry(8932846162935674341L, 8, new OpeningBookCandidate("53a+h", 0), new OpeningBookCandidate("73+a", 0), new OpeningBookCandidate("73+h", -120)),
	            new OpeningBookEntry(8935467563201942474L, 8, new OpeningBookCandidate("42+a", 0), new OpeningBookCandidate("52+h", 0), new OpeningBookCandidate("42+b", -740)),
	            new OpeningBookEntry(8939751046301865560L, 8, new OpeningBookCandidate("37+d", -2752), new OpeningBookCandidate("57+f", -2752), new OpeningBookCandidate("37+e", -2808)),
	            new OpeningBookEntry(8948283120517544132L, 8, new OpeningBookCandidate("33h+a", -140), new OpeningBookCandidate("33h+c", -140), new OpeningBookCandidate("33h+b", -260)),
	            new OpeningBookEntry(8956483455590593600L, 8, new OpeningBookCandidate("33a+b", -140), new OpeningBookCandidate("33a+c", -140), new OpeningBookCandidate("33a+d", -280)),
	            new OpeningBookEntry(8959331804959204641L, 8, new OpeningBookCandidate("46+f", -4010), new OpeningBookCandidate("46+d", -4440), new OpeningBookCandidate("46+e", -4698)),
	            new OpeningBookEntry(8974985158736058642L, 8, new OpeningBookCandidate("73+a", -1837), new OpeningBookCandidate("73+g", -1837), new OpeningBookCandidate("73+h", -1837)),
	            new OpeningBookEntry(8975719589250922836L, 8, new OpeningBookCandidate("33d+a", -280), new OpeningBookCandidate("33d+c", -280), new OpeningBookCandidate("33d+b", -400)),
	            new OpeningBookEntry(8984650252056440634L, 8, new OpeningBookCandidate("73+a", -1977), new OpeningBookCandidate("73+g", -1977), new OpeningBookCandidate("73+h", -1977)),
	            new OpeningBookEntry(8985992216672642753L, 8, new OpeningBookCandidate("33d+a", 400), new OpeningBookCandidate("33d+c", 400), new OpeningBookCandidate("33d+b", 280)),
	            new OpeningBookEntry(8990169665611040421L, 8, new OpeningBookCandidate("33+b", -268), new OpeningBookCandidate("53+f", -268), new OpeningBookCandidate("33+d", -268)),
	            new OpeningBookEntry(8999080573190795201L, 8, new OpeningBookCandidate("77+f", -2333), new OpeningBookCandidate("37+d", -2453), new OpeningBookCandidate("37+e", -2577)),
	            new OpeningBookEntry(9002226763607243227L, 8, new OpeningBookCandidate("73+a", -1577), new OpeningBookCandidate("73+g", -1577), new OpeningBookCandidate("73+h", -1577)),
	            new OpeningBookEntry(9002648143627554469L, 8, new OpeningBookCandidate("57+d", -2480), new OpeningBookCandidate("77+f", -2480), new OpeningBookCandidate("77+e", -3100)),
	            new OpeningBookEntry(9008861823945558843L, 8, new OpeningBookCandidate("33b+a", -400), new OpeningBookCandidate("33b+c", -400), new OpeningBookCandidate("33b+d", -660)),
	            new OpeningBookEntry(9011653191467063687L, 8, new OpeningBookCandidate("73+a", -1437), new OpeningBookCandidate("73+g", -1437), new OpeningBookCandidate("73+h", -1437)),
	            new OpeningBookEntry(9013965896915154704L, 8, new OpeningBookCandidate("53+b", 120), new OpeningBookCandidate("73a+h", 120), new OpeningBookCandidate("53+h", 120)),
	            new OpeningBookEntry(9014788809405582623L, 8, new OpeningBookCandidate("57+f", -2333), new OpeningBookCandidate("37+d", -2333), new OpeningBookCandidate("57+e", -2333)),
	            new OpeningBookEntry(9015965863870867047L, 8, new OpeningBookCandidate("36e+d", -3522), new OpeningBookCandidate("46+f", -3650), new OpeningBookCandidate("26+d", -4070)),
	            new OpeningBookEntry(9019344318178901153L, 8, new OpeningBookCandidate("33f+a", -400), new OpeningBookCandidate("33f+c", -400), new OpeningBookCandidate("33f+b", -520)),
	            new OpeningBookEntry(9020736927171252201L, 8, new OpeningBookCandidate("33b+a", 260), new OpeningBookCandidate("33b+c", 260), new OpeningBookCandidate("33b+d", 0)),
	            new OpeningBookEntry(9030111051004285929L, 8, new OpeningBookCandidate("73+a", 0), new OpeningBookCandidate("73+h", 0), new OpeningBookCandidate("33b+a", 0)),
	            new OpeningBookEntry(9036298270086060947L, 8, new OpeningBookCandidate("53+b", -120), new OpeningBookCandidate("73+h", -120), new OpeningBookCandidate("53+a", -419)),
	            new OpeningBookEntry(9053201639863970860L, 8, new OpeningBookCandidate("33b+a", 0), new OpeningBookCandidate("33b+c", 0), new OpeningBookCandidate("33b+d", -260)),
	            new OpeningBookEntry(9057292148585923893L, 8, new OpeningBookCandidate("73+a", -1717), new OpeningBookCandidate("73+g", -1717), new OpeningBookCandidate("73+h", -1717)),
	            new OpeningBookEntry(9059812260182110538L, 8, new OpeningBookCandidate("53+b", -560), new OpeningBookCandidate("73a+h", -560), new OpeningBookCandidate("53+a", -610)),
	            new OpeningBookEntry(9059933473302213164L, 8, new OpeningBookCandidate("42+a", -72), new OpeningBookCandidate("52a+h", -72), new OpeningBookCandidate("32b+a", -179)),
	            new OpeningBookEntry(9073357954568575535L, 8, new OpeningBookCandidate("33d+a", 260), new OpeningBookCandidate("33d+c", 260), new OpeningBookCandidate("33d+b", 140)),
	            new OpeningBookEntry(9073464924977950605L, 8, new OpeningBookCandidate("53+h", -41), new OpeningBookCandidate("33+b", -41), new OpeningBookCandidate("53+a", -139)),
	            new OpeningBookEntry(9075397425712683372L, 8, new OpeningBookCandidate("53+b", -300), new OpeningBookCandidate("73h-64", -380), new OpeningBookCandidate("53+a", -510)),
	            new OpeningBookEntry(9077298159370532143L, 8, new OpeningBookCandidate("52g+h", -99), new OpeningBookCandidate("32b-43", -99), new OpeningBookCandidate("42+a", -99)),
	            new OpeningBookEntry(9086805501606719980L, 8, new OpeningBookCandidate("57+f", -4020), new OpeningBookCandidate("57+d", -4020), new OpeningBookCandidate("77+e", -4020)),
	            new OpeningBookEntry(9087360244987655909L, 8, new OpeningBookCandidate("73+a", 120), new OpeningBookCandidate("53+h", 120), new OpeningBookCandidate("53+a", 120)),
	            new OpeningBookEntry(9094934750552916049L, 8, new OpeningBookCandidate("37e+d", -3100), new OpeningBookCandidate("77+f", -3170), new OpeningBookCandidate("57+d", -3170)),
	            new OpeningBookEntry(9095852902542274828L, 8, new OpeningBookCandidate("32+h", -1248), new OpeningBookCandidate("42+a", -1248), new OpeningBookCandidate("32+b", -1248)),
	            new OpeningBookEntry(9099399376301053573L, 8, new OpeningBookCandidate("53+h", -120), new OpeningBookCandidate("33a+b", -120), new OpeningBookCandidate("53+a", -120)),
	            new OpeningBookEntry(9099831160253619882L, 8, new OpeningBookCandidate("33d+a", 0), new OpeningBookCandidate("33d+c", 0), new OpeningBookCandidate("33d+b", -120)),
	            new OpeningBookEntry(9116014990862432459L, 8, new OpeningBookCandidate("33a+b", 400), new OpeningBookCandidate("33a+c", 400), new OpeningBookCandidate("33a+d", 260)),
	            new OpeningBookEntry(9119846725627669354L, 8, new OpeningBookCandidate("57+e", -2632), new OpeningBookCandidate("37+d", -2632), new OpeningBookCandidate("57+f", -2632)),
	            new OpeningBookEntry(9122438695241000938L, 8, new OpeningBookCandidate("26+d", -3223), new OpeningBookCandidate("46+f", -3223), new OpeningBookCandidate("36e+d", -3522)),
	            new OpeningBookEntry(9123234592568258039L, 8, new OpeningBookCandidate("33h+a", -140), new OpeningBookCandidate("33h+c", -140), new OpeningBookCandidate("33h+b", -260)),
	            new OpeningBookEntry(9123428416248320708L, 8, new OpeningBookCandidate("73+a", -139), new OpeningBookCandidate("33h+a", -139), new OpeningBookCandidate("73+b", -139)),
	            new OpeningBookEntry(9137076554030599171L, 8, new OpeningBookCandidate("33+b", -120), new OpeningBookCandidate("53h+a", -120), new OpeningBookCandidate("33+a", -810)),
	            new OpeningBookEntry(9138058283329689850L, 8, new OpeningBookCandidate("33h+a", 0), new OpeningBookCandidate("33h+c", 0), new OpeningBookCandidate("33h+b", -120)),
	            new OpeningBookEntry(9141075015316011401L, 8, new OpeningBookCandidate("32+b", -1319), new OpeningBookCandidate("52+h", -1319), new OpeningBookCandidate("22+b", -2880)),
	            new OpeningBookEntry(9142599545852389254L, 8, new OpeningBookCandidate("73+h", -400), new OpeningBookCandidate("53g+b", -400), new OpeningBookCandidate("73+a", -400)),
	            new OpeningBookEntry(9143596122493320829L, 8, new OpeningBookCandidate("57+e", -1949), new OpeningBookCandidate("57+f", -1949), new OpeningBookCandidate("37+d", -1949)),
	            new OpeningBookEntry(9143833900290813409L, 8, new OpeningBookCandidate("73+h", -560), new OpeningBookCandidate("53b+a", -560), new OpeningBookCandidate("53b+h", -1350)),
	            new OpeningBookEntry(9151285299821235518L, 8, new OpeningBookCandidate("33a+b", 400), new OpeningBookCandidate("33a+c", 400), new OpeningBookCandidate("33a+d", 260)),
	            new OpeningBookEntry(9152272681956226092L, 8, new OpeningBookCandidate("77+e", -260), new OpeningBookCandidate("77+g", -260), new OpeningBookCandidate("77+f", -260)),
	            new OpeningBookEntry(9152390456354174413L, 8, new OpeningBookCandidate("33c+b", 540), new OpeningBookCandidate("33c+a", 540), new OpeningBookCandidate("33c+d", 400)),
	            new OpeningBookEntry(9153877011523803324L, 8, new OpeningBookCandidate("33h+a", -140), new OpeningBookCandidate("33h+c", -140), new OpeningBookCandidate("33h+b", -260)),
	            new OpeningBookEntry(9154604798462117697L, 8, new OpeningBookCandidate("73+h", -43), new OpeningBookCandidate("53a+b", -43), new OpeningBookCandidate("53a+h", -318)),
	            new OpeningBookEntry(9165279816617487712L, 8, new OpeningBookCandidate("33c+b", 140), new OpeningBookCandidate("33c+a", 140), new OpeningBookCandidate("33c+d", 0)),
	            new OpeningBookEntry(9167582243795312606L, 8, new OpeningBookCandidate("73+h", -90), new OpeningBookCandidate("53b+a", -90), new OpeningBookCandidate("53b-64", -90)),
	            new OpeningBookEntry(9170977899702505833L, 8, new OpeningBookCandidate("73+h", -120), new OpeningBookCandidate("53b+a", -120), new OpeningBookCandidate("73+a", -120)),
	            new OpeningBookEntry(9174698267032578556L, 8, new OpeningBookCandidate("42+h", -940), new OpeningBookCandidate("32+a", -1678), new OpeningBookCandidate("32+b", -2018)),
	            new OpeningBookEntry(9175502232436713791L, 8, new OpeningBookCandidate("73+a", -1177), new OpeningBookCandidate("73+g", -1177), new OpeningBookCandidate("73+h", -1177)),
	            new OpeningBookEntry(9181198648200732839L, 8, new OpeningBookCandidate("33b+a", 260), new OpeningBookCandidate("33b+c", 260), new OpeningBookCandidate("33b+d", 0)),
	            new OpeningBookEntry(9183924485497220209L, 8, new OpeningBookCandidate("37+d", -2721), new OpeningBookCandidate("57+h", -2721), new OpeningBookCandidate("37+b", -2721)),
	            new OpeningBookEntry(9187718985220971975L, 8, new OpeningBookCandidate("73+a", 0), new OpeningBookCandidate("33+b", 0), new OpeningBookCandidate("53ah-44", 0)),
	            new OpeningBookEntry(9188718866267802017L, 8, new OpeningBookCandidate("77+f", -3930), new OpeningBookCandidate("37+e", -3930), new OpeningBookCandidate("37+d", -3930)),
	            new OpeningBookEntry(9189479778122308103L, 8, new OpeningBookCandidate("77+e", -3100), new OpeningBookCandidate("37+e", -3100), new OpeningBookCandidate("77+f", -3100)),
	            new OpeningBookEntry(9189533617241004863L, 8, new OpeningBookCandidate("73+a", -1437), new OpeningBookCandidate("73+g", -1437), new OpeningBookCandidate("73+h", -1437)),
	            new OpeningBookEntry(9189879718613721123L, 8, new OpeningBookCandidate("33+a", 120), new OpeningBookCandidate("73a+h", 120), new OpeningBookCandidate("53b+a", 120)),
	            new OpeningBookEntry(9194565167339923858L, 8, new OpeningBookCandidate("33f+a", -400), new OpeningBookCandidate("33f+c", -400), new OpeningBookCandidate("33f+b", -520)),
	            new OpeningBookEntry(9206377114929123609L, 8, new OpeningBookCandidate("33h+a", 0), new OpeningBookCandidate("33h+c", 0), new OpeningBookCandidate("33h+b", -120)),
	            new OpeningBookEntry(9207630822208275646L, 8, new OpeningBookCandidate("33d+a", -260), new OpeningBookCandidate("33d+c", -260), new OpeningBookCandidate("33d+b", -380)),
	            new OpeningBookEntry(-9222386810263141337L, 8, new OpeningBookCandidate("33b+a", 400), new OpeningBookCandidate("33b+c", 400), new OpeningBookCandidate("33b+d", 140)),
	            new OpeningBookEntry(-9218391446661773067L, 8, new OpeningBookCandidate("33c+b", -140), new OpeningBookCandidate("33c+a", -140), new OpeningBookCandidate("33c+d", -280)),
	            new OpeningBookEntry(-9208007230170511407L, 8, new OpeningBookCandidate("33d+a", -140), new OpeningBookCandidate("33d+c", -140), new OpeningBookCandidate("33d+b", -260)),
	            new OpeningBookEntry(-9203676302941446812L, 8, new OpeningBookCandidate("33+b", -120), new OpeningBookCandidate("53a+h", -120), new OpeningBookCandidate("33+a", -523)),
	            new OpeningBookEntry(-9202817095507387837L, 8, new OpeningBookCandidate("33d+a", -400), new OpeningBookCandidate("33d+c", -400), new OpeningBookCandidate("33d+b", -520)),
	            new OpeningBookEntry(-9196486692062288871L, 8, new OpeningBookCandidate("33a+b", -870), new OpeningBookCandidate("73+h", -1230), new OpeningBookCandidate("53h+b", -1230)),
	            new OpeningBookEntry(-9186561151903716560L, 8, new OpeningBookCandidate("33c+b", 400), new OpeningBookCandidate("33c+a", 400), new OpeningBookCandidate("33c+d", 260)),
	            new OpeningBookEntry(-9183361210436181055L, 8, new OpeningBookCandidate("73+h", -163), new OpeningBookCandidate("53b-64", -163), new OpeningBookCandidate("53b+a", -163)),
	            new OpeningBookEntry(-9182203122202664821L, 8, new OpeningBookCandidate("77+e", -2632), new OpeningBookCandidate("57f+e", -2632), new OpeningBookCandidate("77+f", -2632)),
	            new OpeningBookEntry(-9181850136762690677L, 8, new OpeningBookCandidate("42+a", 240), new OpeningBookCandidate("32a+b", 240), new OpeningBookCandidate("52+h", -1693)),
	            new OpeningBookEntry(-9172856621891641577L, 8, new OpeningBookCandidate("42h-33", 299), new OpeningBookCandidate("42h+a", 299), new OpeningBookCandidate("22+b", -265)),
	            new OpeningBookEntry(-9170850784534715354L, 8, new OpeningBookCandidate("42+h", -841), new OpeningBookCandidate("42+a", -1127), new OpeningBookCandidate("42+b", -1127)),
	            new OpeningBookEntry(-9155813892697338606L, 8, new OpeningBookCandidate("33f+a", 260), new OpeningBookCandidate("33f+c", 260), new OpeningBookCandidate("33f+b", 140)),
	            new OpeningBookEntry(-9149461928565064021L, 8, new OpeningBookCandidate("33+b", -283), new OpeningBookCandidate("53h-44", -283), new OpeningBookCandidate("53h+a", -283)),
	            new OpeningBookEntry(-9128248367134751225L, 8, new OpeningBookCandidate("33h+a", -140), new OpeningBookCandidate("33h+c", -140), new OpeningBookCandidate("33h+b", -260)),
	            new OpeningBookEntry(-9128089851201940994L, 8, new OpeningBookCandidate("73+h", -283), new OpeningBookCandidate("53b+a", -283), new OpeningBookCandidate("73+a", -364)),
	            new OpeningBookEntry(-9127521092888891993L, 8, new OpeningBookCandidate("37+e!", -7059), new OpeningBookCandidate("37+a!", -8455), new OpeningBookCandidate("37+a", -32000)),
	            new OpeningBookEntry(-9121701816587666625L, 8, new OpeningBookCandidate("33d+a", 0), new OpeningBookCandidate("33d+c", 0), new OpeningBookCandidate("33d+b", -120)),
	            new OpeningBookEntry(-9114402657285564890L, 8, new OpeningBookCandidate("53h+b", -1230), new OpeningBookCandidate("73+h", -1230), new OpeningBookCandidate("33a+b", -1350)),
	            new OpeningBookEntry(-9105239308371037542L, 8, new OpeningBookCandidate("33d+a", -140), new OpeningBookCandidate("33d+c", -140), new OpeningBookCandidate("33d+b", -260)),
	            new OpeningBookEntry(-9098641683101500170L, 8, new OpeningBookCandidate("73+a", -400), new OpeningBookCandidate("33b+a", -400), new OpeningBookCandidate("73+h", -520)),
	            new OpeningBookEntry(-9097885342621630409L, 8, new OpeningBookCandidate("73+a", -1177), new OpeningBookCandidate("73+g", -1177), new OpeningBookCandidate("73+h", -1177)),
	            new OpeningBookEntry(-9095246851832221119L, 8, new OpeningBookCandidate("73+h", -520), new OpeningBookCandidate("53c+b", -520), new OpeningBookCandidate("73+a", -520)),
	            new OpeningBookEntry(-9092255138577879419L, 8, new OpeningBookCandidate("73+a", -917), new OpeningBookCandidate("73+g", -917), new OpeningBookCandidate("73+h", -917)),
	            new OpeningBookEntry(-9090139731705818931L, 8, new OpeningBookCandidate("32b-43", 912), new OpeningBookCandidate("52+h", 912), new OpeningBookCandidate("22+a", 880)),
	            new OpeningBookEntry(-9080608400254142129L, 8, new OpeningBookCandidate("32+a", 0), new OpeningBookCandidate("32+h", -620), new OpeningBookCandidate("22+c", -1110)),
	            new OpeningBookEntry(-9079218992803578558L, 8, new OpeningBookCandidate("42+a", -108), new OpeningBookCandidate("32bc-43", -108), new OpeningBookCandidate("52+h", -108)),
	            new OpeningBookEntry(-9074136440856694590L, 8, new OpeningBookCandidate("73+a", -1577), new OpeningBookCandidate("73+g", -1577), new OpeningBookCandidate("73+h", -1577)),
	            new OpeningBookEntry(-9071791058644094390L, 8, new OpeningBookCandidate("33+b", -1010), new OpeningBookCandidate("73h+a", -1010), new OpeningBookCandidate("33+a", -1010)),
	            new OpeningBookEntry(-9065642396676520214L, 8, new OpeningBookCandidate("73+a", -1437), new OpeningBookCandidate("73+g", -1437), new OpeningBookCandidate("73+h", -1437)),
	            new OpeningBookEntry(-9063505824897031556L, 8, new OpeningBookCandidate("33c+b", 140), new OpeningBookCandidate("33c+a", 140), new OpeningBookCandidate("33c+d", 0)),
	            new OpeningBookEntry(-9063135070450220647L, 8, new OpeningBookCandidate("33f+a", 0), new OpeningBookCandidate("33f+c", 0), new OpeningBookCandidate("33f+b", -120)),
	            new OpeningBookEntry(-9058320054848576176L, 8, new OpeningBookCandidate("73+a", -1717), new OpeningBookCandidate("73+g", -1717), new OpeningBookCandidate("73+h", -1717)),
	            new OpeningBookEntry(-9055746277795469789L, 8, new OpeningBookCandidate("73+a", -1977), new OpeningBookCandidate("73+g", -1977), new OpeningBookCandidate("73+h", -1977)),
	            new OpeningBookEntry(-9039908375483745582L, 8, new OpeningBookCandidate("33+a", -500), new OpeningBookCandidate("73+h", -500), new OpeningBookCandidate("53b-64", -500)),
	            new OpeningBookEntry(-9034290834825599346L, 8, new OpeningBookCandidate("33f+a", -400), new OpeningBookCandidate("33f+c", -400), new OpeningBookCandidate("33f+b", -520)),
	            new OpeningBookEntry(-9031353119850110372L, 8, new OpeningBookCandidate("33f+a", -540), new OpeningBookCandidate("33f+c", -540), new OpeningBookCandidate("33f+b", -660)),
	            new OpeningBookEntry(-9030674777035252647L, 8, new OpeningBookCandidate("77+f", -2333), new OpeningBookCandidate("57+d", -2333), new OpeningBookCandidate("57+e", -2333)),
	            new OpeningBookEntry(-9029420805217267436L, 8, new OpeningBookCandidate("33b+a", 400), new OpeningBookCandidate("33b+c", 400), new OpeningBookCandidate("33b+d", 140)),
	            new OpeningBookEntry(-9019436346794670782L, 8, new OpeningBookCandidate("33h+a", 260), new OpeningBookCandidate("33h+c", 260), new OpeningBookCandidate("33h+b", 140)),
	            new OpeningBookEntry(-9014788963872742852L, 8, new OpeningBookCandidate("42+h", -3054), new OpeningBookCandidate("22ab-33", -3054), new OpeningBookCandidate("42+b", -3054)),
	            new OpeningBookEntry(-9012572021321770739L, 8, new OpeningBookCandidate("32+a", -203), new OpeningBookCandidate("22a+b", -203), new OpeningBookCandidate("42h-33", -799)),
	            new OpeningBookEntry(-9008267244675280113L, 8, new OpeningBookCandidate("33d+a", 140), new OpeningBookCandidate("33d+c", 140), new OpeningBookCandidate("33d+b", 20)),
	            new OpeningBookEntry(-9002829169408407844L, 8, new OpeningBookCandidate("73+a", 120), new OpeningBookCandidate("33+b", 120), new OpeningBookCandidate("53a+h", 120)),
	            new OpeningBookEntry(-9002347625909147735L, 8, new OpeningBookCandidate("33d+a", -140), new OpeningBookCandidate("33d+c", -140), new OpeningBookCandidate("33d+b", -260)),
	            new OpeningBookEntry(-8992057271193189745L, 8, new OpeningBookCandidate("73+a", -1177), new OpeningBookCandidate("73+g", -1177), new OpeningBookCandidate("73+h", -1177)),
	            new OpeningBookEntry(-8985364839966979028L, 8, new OpeningBookCandidate("73+a", -1717), new OpeningBookCandidate("73+g", -1717), new OpeningBookCandidate("73+h", -1717)),
	            new OpeningBookEntry(-8975677396110476796L, 8, new OpeningBookCandidate("73+a", -1577), new OpeningBookCandidate("73+g", -1577), new OpeningBookCandidate("73+h", -1577)),
	            new OpeningBookEntry(-8964659497688506127L, 8, new OpeningBookCandidate("53h+a", 400), new OpeningBookCandidate("33+b", 400), new OpeningBookCandidate("33+a", 400)),
	            new OpeningBookEntry(-8957758647470381511L, 8, new OpeningBookCandidate("33h+a", -280), new OpeningBookCandidate("33h+c", -280), new OpeningBookCandidate("33h+b", -400)),
	            new OpeningBookEntry(-8951932413258431161L, 8, new OpeningBookCandidate("53+a", -120), new OpeningBookCandidate("73+h", -120), new OpeningBookCandidate("53+b", -201)),
	            new OpeningBookEntry(-8948191893528133782L, 8, new OpeningBookCandidate("53+a", 0), new OpeningBookCandidate("53+h", 0), new OpeningBookCandidate("33b+a", 0)),
	            new OpeningBookEntry(-8942723292584601093L, 8, new OpeningBookCandidate("53+a", -120), new OpeningBookCandidate("33a+b", -120), new OpeningBookCandidate("73h+a", -155)),
	            new OpeningBookEntry(-8932683051991655593L, 8, new OpeningBookCandidate("33b+a", 400), new OpeningBookCandidate("33b+c", 400), new OpeningBookCandidate("33b+d", 140)),
	            new OpeningBookEntry(-8929273928809904455L, 8, new OpeningBookCandidate("73+a", -1577), new OpeningBookCandidate("73+g", -1577), new OpeningBookCandidate("73+h", -1577)),
	            new OpeningBookEntry(-8926772715900753238L, 8, new OpeningBookCandidate("53+b", -1350), new OpeningBookCandidate("53+h", -1540), new OpeningBookCandidate("33+a", -1540)),
	            new OpeningBookEntry(-8917216339513296926L, 8, new OpeningBookCandidate("33b+a", 0), new OpeningBookCandidate("33b+c", 0), new OpeningBookCandidate("33b+d", -260)),
	            new OpeningBookEntry(-8917067230836078086L, 8, new OpeningBookCandidate("73+h", -283), new OpeningBookCandidate("53a+b", -283), new OpeningBookCandidate("53a+h", -977)),
	            new OpeningBookEntry(-8906041263818565101L, 8, new OpeningBookCandidate("33+a", 0), new OpeningBookCandidate("73+h", 0), new OpeningBookCandidate("53ab-64", 0)),
	            new OpeningBookEntry(-8901423022304067103L, 8, new OpeningBookCandidate("33d+a", 260), new OpeningBookCandidate("33d+c", 260), new OpeningBookCandidate("33d+b", 140)),
	            new OpeningBookEntry(-8893791147182300086L, 8, new OpeningBookCandidate("37+d", -2453), new OpeningBookCandidate("57+e", -2453), new OpeningBookCandidate("37+e", -2654)),
	            new OpeningBookEntry(-8892031966173916939L, 8, new OpeningBookCandidate("33b+a", -400), new OpeningBookCandidate("33b+c", -400), new OpeningBookCandidate("33b+d", -660)),
	            new OpeningBookEntry(-8889000816378964291L, 8, new OpeningBookCandidate("53h-44", 0), new OpeningBookCandidate("73+a", 0), new OpeningBookCandidate("53h+a", 0)),
	            new OpeningBookEntry(-8886321069707324073L, 8, new OpeningBookCandidate("53+a", 0), new OpeningBookCandidate("53+b", 0), new OpeningBookCandidate("73h+a", 0)),
	            new OpeningBookEntry(-8884417737112744595L, 8, new OpeningBookCandidate("73+a", -1437), new OpeningBookCandidate("73+g", -1437), new OpeningBookCandidate("73+h", -1437)),
	            new OpeningBookEntry(-8883379066805229713L, 8, new OpeningBookCandidate("33f+a", -400), new OpeningBookCandidate("33f+c", -400), new OpeningBookCandidate("33f+b", -520)),
	            new OpeningBookEntry(-8881043646946688909L, 8, new OpeningBookCandidate("53+a", -120), new OpeningBookCandidate("33+b", -120), new OpeningBookCandidate("53+h", -201)),
	            new OpeningBookEntry(-8862139133843674571L, 8, new OpeningBookCandidate("73+h", -977), new OpeningBookCandidate("53h+b", -977), new OpeningBookCandidate("53h+a", -977)),
	            new OpeningBookEntry(-8858774287663926741L, 8, new OpeningBookCandidate("33c+b", 400), new OpeningBookCandidate("33c+a", 400), new OpeningBookCandidate("33c+d", 260)),
	            new OpeningBookEntry(-8850753464472490562L, 8, new OpeningBookCandidate("33c+b", 0), new OpeningBookCandidate("33c+a", 0), new OpeningBookCandidate("33c+d", -140)),
	            new OpeningBookEntry(-8838370845622263314L, 8, new OpeningBookCandidate("52+h", -461), new OpeningBookCandidate("32+b", -461), new OpeningBookCandidate("52+a", -620)),
	            new OpeningBookEntry(-8830831424987618795L, 8, new OpeningBookCandidate("73+a", -1577), new OpeningBookCandidate("73+g", -1577), new OpeningBookCandidate("73+h", -1577)),
	            new OpeningBookEntry(-8829217708958989171L, 8, new OpeningBookCandidate("77+f", -2053), new OpeningBookCandidate("37+d", -2053), new OpeningBookCandidate("77+e", -2352)),
	            new OpeningBookEntry(-8813849676427779238L, 8, new OpeningBookCandidate("73+h", 0), new OpeningBookCandidate("53b-64", 0), new OpeningBookCandidate("53b+a", 0)),
	            new OpeningBookEntry(-8812858347892956406L, 8, new OpeningBookCandidate("33h+a", -140), new OpeningBookCandidate("33h+c", -140), new OpeningBookCandidate("33h+b", -260)),
	            new OpeningBookEntry(-8808728042285492075L, 8, new OpeningBookCandidate("73ah-64", -630), new OpeningBookCandidate("53+b", -870), new OpeningBookCandidate("53+h", -1540)),
	            new OpeningBookEntry(-8803157919024962888L, 8, new OpeningBookCandidate("33+a", 0), new OpeningBookCandidate("53+b", 0), new OpeningBookCandidate("53+a", 0)),
	            new OpeningBookEntry(-8802546952707199090L, 8, new OpeningBookCandidate("33a+b", -140), new OpeningBookCandidate("33a+c", -140), new OpeningBookCandidate("33a+d", -280)),
	            new OpeningBookEntry(-8799891654341905038L, 8, new OpeningBookCandidate("73+a", 0), new OpeningBookCandidate("53a+h", 0), new OpeningBookCandidate("33b+a", 0)),
	            new OpeningBookEntry(-8792915382320397125L, 8, new OpeningBookCandidate("33+b", 0), new OpeningBookCandidate("73+a", 0), new OpeningBookCandidate("44h+a", 0)),
	            new OpeningBookEntry(-8789504340958465444L, 8, new OpeningBookCandidate("33f+a", -400), new OpeningBookCandidate("33f+c", -400), new OpeningBookCandidate("33f+b", -520)),
	            new OpeningBookEntry(-8783417636991385359L, 8, new OpeningBookCandidate("73+a", -1437), new OpeningBookCandidate("73+g", -1437), new OpeningBookCandidate("73+h", -1437)),
	            new OpeningBookEntry(-8772300049790589774L, 8, new OpeningBookCandidate("42+a", 0), new OpeningBookCandidate("32b-43", 0), new OpeningBookCandidate("52+h", 0)),
	            new OpeningBookEntry(-8770282745423067311L, 8, new OpeningBookCandidate("33f+a", -260), new OpeningBookCandidate("33f+c", -260), new OpeningBookCandidate("33f+b", -380)),
	            new OpeningBookEntry(-8754157042512165004L, 8, new OpeningBookCandidate("57+d", -3100), new OpeningBookCandidate("77e+f", -3100), new OpeningBookCandidate("37+e", -3150)),
	            new OpeningBookEntry(-8746382144228752322L, 8, new OpeningBookCandidate("53b+a", 0), new OpeningBookCandidate("33+a", 0), new OpeningBookCandidate("53b-64", 0)),
	            new OpeningBookEntry(-8742228505462720850L, 8, new OpeningBookCandidate("33c+b", 140), new OpeningBookCandidate("33c+a", 140), new OpeningBookCandidate("33c+d", 0)),
	            new OpeningBookEntry(-8737072017685121837L, 8, new OpeningBookCandidate("77+e", 140), new OpeningBookCandidate("77+g", 140), new OpeningBookCandidate("77+f", 140)),
	            new OpeningBookEntry(-8735330421347247776L, 8, new OpeningBookCandidate("53+a", -210), new OpeningBookCandidate("53+b", -280), new OpeningBookCandidate("53+h", -280)),
	            new OpeningBookEntry(-8734398624799984911L, 8, new OpeningBookCandidate("73+a", -1177), new OpeningBookCandidate("73+g", -1177), new OpeningBookCandidate("73+h", -1177)),
	            new OpeningBookEntry(-8727677499151293778L, 8, new OpeningBookCandidate("42h-33", -721), new OpeningBookCandidate("22+b", -721), new OpeningBookCandidate("32+a", -721)),
	            new OpeningBookEntry(-8726776590745947001L, 8, new OpeningBookCandidate("33+b", 0), new OpeningBookCandidate("73a+h", -120), new OpeningBookCandidate("53a+h", -163)),
	            new OpeningBookEntry(-8726683949996177956L, 8, new OpeningBookCandidate("53+b", -620), new OpeningBookCandidate("73+h", -620), new OpeningBookCandidate("53+a", -620)),
	            new OpeningBookEntry(-8723471638183664207L, 8, new OpeningBookCandidate("37+c!", -1140), new OpeningBookCandidate("37+e!", -1476), new OpeningBookCandidate("37+c", -2320)),
	            new OpeningBookEntry(-8722051484241190084L, 8, new OpeningBookCandidate("33b+a", 280), new OpeningBookCandidate("33b+c", 280), new OpeningBookCandidate("33b+d", 20)),
	            new OpeningBookEntry(-8721524598268593303L, 8, new OpeningBookCandidate("33b+a", 260), new OpeningBookCandidate("33b+c", 260), new OpeningBookCandidate("33b+d", 0)),
	            new OpeningBookEntry(-8718690055645465031L, 8, new OpeningBookCandidate("33h+a", -140), new OpeningBookCandidate("33h+c", -140), new OpeningBookCandidate("33h+b", -260)),
	            new OpeningBookEntry(-8717527354168236011L, 8, new OpeningBookCandidate("37+d", -3180), new OpeningBookCandidate("57+e", -3180), new OpeningBookCandidate("57+d", -3200)),
	            new OpeningBookEntry(-8711799763781801121L, 8, new OpeningBookCandidate("53+b", -90), new OpeningBookCandidate("53+h", -90), new OpeningBookCandidate("53+a", -90)),
	            new OpeningBookEntry(-8710428675366001915L, 8, new OpeningBookCandidate("33a+b", 400), new OpeningBookCandidate("33a+c", 400), new OpeningBookCandidate("33a+d", 260)),
	            new OpeningBookEntry(-8707351789247377488L, 8, new OpeningBookCandidate("33a+b", 0), new OpeningBookCandidate("33a+c", 0), new OpeningBookCandidate("33a+d", -140)),
	            new OpeningBookEntry(-8703828673717966761L, 8, new OpeningBookCandidate("53+a", 280), new OpeningBookCandidate("53+b", 280), new OpeningBookCandidate("73h+a", 280)),
	            new OpeningBookEntry(-8703376729915264886L, 8, new OpeningBookCandidate("77+f", -2632), new OpeningBookCandidate("37+e", -2632), new OpeningBookCandidate("77+e", -2632)),
	            new OpeningBookEntry(-8693413007631429966L, 8, new OpeningBookCandidate("33f+a", -260), new OpeningBookCandidate("33f+c", -260), new OpeningBookCandidate("33f+b", -380)),
	            new OpeningBookEntry(-8678349087872841961L, 8, new OpeningBookCandidate("33f+a", -400), new OpeningBookCandidate("33f+c", -400), new OpeningBookCandidate("33f+b", -520)),
	            new OpeningBookEntry(-8676699433979779649L, 8, new OpeningBookCandidate("37+e", -2632), new OpeningBookCandidate("57d+e", -2632), new OpeningBookCandidate("37+d", -2632)),
	            new OpeningBookEntry(-8675566361751082105L, 8, new OpeningBookCandidate("77+e", 0), new OpeningBookCandidate("77+g", 0), new OpeningBookCandidate("77+f", 0)),
	            new OpeningBookEntry(-8672917603175962225L, 8, new OpeningBookCandidate("36+e", -3603), new OpeningBookCandidate("46f-35", -3603), new OpeningBookCandidate("26+d", -3603)),
	            new OpeningBookEntry(-8671910755191154872L, 8, new OpeningBookCandidate("53h+a", 0), new OpeningBookCandidate("33+b", 0), new OpeningBookCandidate("53h-44", 0)),
	            new OpeningBookEntry(-8667075341768942161L, 8, new OpeningBookCandidate("77+e", 140), new OpeningBookCandidate("77+g", 140), new OpeningBookCandidate("77+f", 140)),
	            new OpeningBookEntry(-8658981474363314622L, 8, new OpeningBookCandidate("53+a", 280), new OpeningBookCandidate("33a+b", 280), new OpeningBookCandidate("53+h", 280)),
	            new OpeningBookEntry(-8651785174188453828L, 8, new OpeningBookCandidate("33+a", 245), new OpeningBookCandidate("53h+a", 245), new OpeningBookCandidate("33+b", 125)),
	            new OpeningBookEntry(-8650570677794026944L, 8, new OpeningBookCandidate("33c+b", 280), new OpeningBookCandidate("33c+a", 280), new OpeningBookCandidate("33c+d", 140)),
	            new OpeningBookEntry(-8644536062378078588L, 8, new OpeningBookCandidate("33b+a", 280), new OpeningBookCandidate("33b+c", 280), new OpeningBookCandidate("33b+d", 20)),
	            new OpeningBookEntry(-8641989686071750525L, 8, new OpeningBookCandidate("22+b", 120), new OpeningBookCandidate("42h-33", 120), new OpeningBookCandidate("22+c", -99)),
	            new OpeningBookEntry(-8639983920556299342L, 8, new OpeningBookCandidate("42+h", 0), new OpeningBookCandidate("42+b", -1079), new OpeningBookCandidate("22b+h", -1396)),
	            new OpeningBookEntry(-8636165148356129926L, 8, new OpeningBookCandidate("33+a", 0), new OpeningBookCandidate("33+c", 0), new OpeningBookCandidate("33+b", 0)),
	            new OpeningBookEntry(-8634910746292656754L, 8, new OpeningBookCandidate("33a+b", 0), new OpeningBookCandidate("33a+c", 0), new OpeningBookCandidate("33a+d", -140)),
	            new OpeningBookEntry(-8626228826746485433L, 8, new OpeningBookCandidate("33h+a", 260), new OpeningBookCandidate("33h+c", 260), new OpeningBookCandidate("33h+b", 140)),
	            new OpeningBookEntry(-8623022678522469119L, 8, new OpeningBookCandidate("73+a", -1297), new OpeningBookCandidate("73+g", -1297), new OpeningBookCandidate("73+h", -1297)),
	            new OpeningBookEntry(-8615797487134156378L, 8, new OpeningBookCandidate("73+a", -163), new OpeningBookCandidate("53h+a", -163), new OpeningBookCandidate("73+h", -283)),
	            new OpeningBookEntry(-8610088057891950381L, 8, new OpeningBookCandidate("37+d", -2453), new OpeningBookCandidate("77+f", -2453), new OpeningBookCandidate("57e+d", -2752)),
	            new OpeningBookEntry(-8602808911683921016L, 8, new OpeningBookCandidate("53+b", 0), new OpeningBookCandidate("33+a", 0), new OpeningBookCandidate("53+a", 0)),
	            new OpeningBookEntry(-8593105157536424322L, 8, new OpeningBookCandidate("73+h", 0), new OpeningBookCandidate("53b+a", 0), new OpeningBookCandidate("53b-64", 0)),
	            new OpeningBookEntry(-8588119788747790927L, 8, new OpeningBookCandidate("53+a", -610), new OpeningBookCandidate("33+b", -610), new OpeningBookCandidate("53+h", -620)),
	            new OpeningBookEntry(-8582615246442282208L, 8, new OpeningBookCandidate("53+a", -610), new OpeningBookCandidate("73+h", -610), new OpeningBookCandidate("73+a", -620)),
	            new OpeningBookEntry(-8580769734033065549L, 8, new OpeningBookCandidate("73+a", -1577), new OpeningBookCandidate("73+g", -1577), new OpeningBookCandidate("73+h", -1577)),
	            new OpeningBookEntry(-8579646365879168414L, 8, new OpeningBookCandidate("33h+a", -140), new OpeningBookCandidate("33h+c", -140), new OpeningBookCandidate("33h+b", -260)),
	            new OpeningBookEntry(-8570486501506717704L, 8, new OpeningBookCandidate("33c+b", 280), new OpeningBookCandidate("33c+a", 280), new OpeningBookCandidate("33c+d", 140)),
	            new OpeningBookEntry(-8555895916071890187L, 8, new OpeningBookCandidate("33c+b", -140), new OpeningBookCandidate("33c+a", -140), new OpeningBookCandidate("33c+d", -280)),
	            new OpeningBookEntry(-8551911312583342347L, 8, new OpeningBookCandidate("33a+b", 260), new OpeningBookCandidate("33a+c", 260), new OpeningBookCandidate("33a+d", 120)),
	            new OpeningBookEntry(-8550133424158772630L, 8, new OpeningBookCandidate("33b+a", 140), new OpeningBookCandidate("33b+c", 140), new OpeningBookCandidate("33b+d", -120)),
	            new OpeningBookEntry(-8547970066832485350L, 8, new OpeningBookCandidate("37+c", -1577), new OpeningBookCandidate("37+e", -1577), new OpeningBookCandidate("37+d", -1577)),
	            new OpeningBookEntry(-8547739774570097365L, 8, new OpeningBookCandidate("32+a", -1248), new OpeningBookCandidate("42h-33", -1248), new OpeningBookCandidate("22+b", -1248)),
	            new OpeningBookEntry(-8546830000543896511L, 8, new OpeningBookCandidate("73+h", -440), new OpeningBookCandidate("53b+a", -510), new OpeningBookCandidate("53b+h", -1230)),
	            new OpeningBookEntry(-8541920164567770784L, 8, new OpeningBookCandidate("33a+b", 140), new OpeningBookCandidate("33a+c", 140), new OpeningBookCandidate("33a+d", 0)),
	            new OpeningBookEntry(-8540530630868375550L, 8, new OpeningBookCandidate("73+a", 120), new OpeningBookCandidate("33+b", 120), new OpeningBookCandidate("53ah-44", 120)),
	            new OpeningBookEntry(-8539409571185679822L, 8, new OpeningBookCandidate("37+c", -1437), new OpeningBookCandidate("37+e", -1437), new OpeningBookCandidate("37+d", -1437)),
	            new OpeningBookEntry(-8538478852804797010L, 8, new OpeningBookCandidate("32+a", -1127), new OpeningBookCandidate("42a+h", -1127), new OpeningBookCandidate("42a+b", -1645)),
	            new OpeningBookEntry(-8536332349768489313L, 8, new OpeningBookCandidate("32+a", -195), new OpeningBookCandidate("42ah-33", -195), new OpeningBookCandidate("32+b", -407)),
	            new OpeningBookEntry(-8524699658466792551L, 8, new OpeningBookCandidate("73+a", -43), new OpeningBookCandidate("53h-44", -43), new OpeningBookCandidate("53h+a", -43)),
	            new OpeningBookEntry(-8514476035722271340L, 8, new OpeningBookCandidate("73+a", -1697), new OpeningBookCandidate("73+g", -1697), new OpeningBookCandidate("73+h", -1697)),
	            new OpeningBookEntry(-8509398479219585454L, 8, new OpeningBookCandidate("33f+a", 140), new OpeningBookCandidate("33f+c", 140), new OpeningBookCandidate("33f+b", 20)),
	            new OpeningBookEntry(-8508587369499011577L, 8, new OpeningBookCandidate("33f+a", -400), new OpeningBookCandidate("33f+c", -400), new OpeningBookCandidate("33f+b", -520)),
	            new OpeningBookEntry(-8505910367596211268L, 8, new OpeningBookCandidate("73+a", -1837), new OpeningBookCandidate("73+g", -1837), new OpeningBookCandidate("73+h", -1837)),
	            new OpeningBookEntry(-8505595507684798938L, 8, new OpeningBookCandidate("33d+a", -400), new OpeningBookCandidate("33d+c", -400), new OpeningBookCandidate("33d+b", -520)),
	            new OpeningBookEntry(-8498333858069753266L, 8, new OpeningBookCandidate("36+e", -3502), new OpeningBookCandidate("46+f", -3502), new OpeningBookCandidate("46+d", -3802)),
	            new OpeningBookEntry(-8496197030534038688L, 8, new OpeningBookCandidate("37+d", -2601), new OpeningBookCandidate("57+h", -2601), new OpeningBookCandidate("37+b", -2601)),
	            new OpeningBookEntry(-8487420193208796254L, 8, new OpeningBookCandidate("57+d", -2780), new OpeningBookCandidate("77+f", -2780), new OpeningBookCandidate("57+e", -2870)),
	            new OpeningBookEntry(-8475980218057646913L, 8, new OpeningBookCandidate("77+e", 0), new OpeningBookCandidate("77+g", 0), new OpeningBookCandidate("77+f", 0)),
	            new OpeningBookEntry(-8471138676104130030L, 8, new OpeningBookCandidate("33b+a", -140), new OpeningBookCandidate("33b+c", -140), new OpeningBookCandidate("33b+d", -400)),
	            new OpeningBookEntry(-8461084922293703635L, 8, new OpeningBookCandidate("33f+a", -520), new OpeningBookCandidate("33f+c", -520), new OpeningBookCandidate("33f+b", -640)),
	            new OpeningBookEntry(-8454616738660013911L, 8, new OpeningBookCandidate("33+a", 400), new OpeningBookCandidate("73a+h", 400), new OpeningBookCandidate("53b+a", 400)),
	            new OpeningBookEntry(-8450162679244203081L, 8, new OpeningBookCandidate("33b+a", 0), new OpeningBookCandidate("33b+c", 0), new OpeningBookCandidate("33b+d", -260)),
	            new OpeningBookEntry(-8439357529118392307L, 8, new OpeningBookCandidate("77+e", 0), new OpeningBookCandidate("77+g", 0), new OpeningBookCandidate("77+f", 0)),
	            new OpeningBookEntry(-8432933730815622497L, 8, new OpeningBookCandidate("33f+a", -260), new OpeningBookCandidate("33f+c", -260), new OpeningBookCandidate("33f+b", -380)),
	            new OpeningBookEntry(-8431895608057747299L, 8, new OpeningBookCandidate("73+a", -1577), new OpeningBookCandidate("73+g", -1577), new OpeningBookCandidate("73+h", -1577)),
	            new OpeningBookEntry(-8424762246669912519L, 8, new OpeningBookCandidate("33f+a", -260), new OpeningBookCandidate("33f+c", -260), new OpeningBookCandidate("33f+b", -380)),
	            new OpeningBookEntry(-8418183861593786007L, 8, new OpeningBookCandidate("33c+b", 0), new OpeningBookCandidate("33c+a", 0), new OpeningBookCandidate("33c+d", -140)),
	            new OpeningBookEntry(-8411809566752372886L, 8, new OpeningBookCandidate("33d+a", -140), new OpeningBookCandidate("33d+c", -140), new OpeningBookCandidate("33d+b", -260)),
	            new OpeningBookEntry(-8402282143435986344L, 8, new OpeningBookCandidate("53+h", -539), new OpeningBookCandidate("33+b", -539), new OpeningBookCandidate("53+a", -539)),
	            new OpeningBookEntry(-8400820713035376557L, 8, new OpeningBookCandidate("53h+a", -43), new OpeningBookCandidate("33+b", -43), new OpeningBookCandidate("53h-44", -43)),
	            new OpeningBookEntry(-8383435315931665677L, 8, new OpeningBookCandidate("53+b", -120), new OpeningBookCandidate("53+a", -120), new OpeningBookCandidate("53+g", -520)),
	            new OpeningBookEntry(-8382270324295369058L, 8, new OpeningBookCandidate("33a+b", 140), new OpeningBookCandidate("33a+c", 140), new OpeningBookCandidate("33a+d", 0)),
	            new OpeningBookEntry(-8377523790968704309L, 8, new OpeningBookCandidate("33c+b", 0), new OpeningBookCandidate("33c+a", 0), new OpeningBookCandidate("33c+d", -140)),
	            new OpeningBookEntry(-8372111063714896721L, 8, new OpeningBookCandidate("33d+a", 120), new OpeningBookCandidate("33d+c", 120), new OpeningBookCandidate("33d+b", 0)),
	            new OpeningBookEntry(-8371033601087806396L, 8, new OpeningBookCandidate("53+h", -120), new OpeningBookCandidate("53+a", -120), new OpeningBookCandidate("53+b", -210)),
	            new OpeningBookEntry(-8368306974089326929L, 8, new OpeningBookCandidate("57+e", -1829), new OpeningBookCandidate("37+e", -1829), new OpeningBookCandidate("77f+e", -1829)),
	            new OpeningBookEntry(-8367495552516570411L, 8, new OpeningBookCandidate("53+h", -440), new OpeningBookCandidate("33a+b", -440), new OpeningBookCandidate("53+a", -610)),
	            new OpeningBookEntry(-8363590683105020053L, 8, new OpeningBookCandidate("32+a", -108), new OpeningBookCandidate("42gh-33", -108), new OpeningBookCandidate("22+b", -108)),
	            new OpeningBookEntry(-8361683506635310856L, 8, new OpeningBookCandidate("73+h", -620), new OpeningBookCandidate("53+b", -630), new OpeningBookCandidate("73+a", -630)),
	            new OpeningBookEntry(-8352809721367862457L, 8, new OpeningBookCandidate("46+f", -3603), new OpeningBookCandidate("36+e", -4561), new OpeningBookCandidate("36+d", -4900)),
	            new OpeningBookEntry(-8352111515430993009L, 8, new OpeningBookCandidate("53h+a", -120), new OpeningBookCandidate("33+b", -120), new OpeningBookCandidate("53h-44", -120)),
	            new OpeningBookEntry(-8320969841891035762L, 8, new OpeningBookCandidate("33a+b", -140), new OpeningBookCandidate("33a+c", -140), new OpeningBookCandidate("33a+d", -280)),
	            new OpeningBookEntry(-8317338055128356094L, 8, new OpeningBookCandidate("33a+b", -440), new OpeningBookCandidate("73+a", -440), new OpeningBookCandidate("73+h", -560)),
	            new OpeningBookEntry(-8316876630564474561L, 8, new OpeningBookCandidate("33d+a", -140), new OpeningBookCandidate("33d+c", -140), new OpeningBookCandidate("33d+b", -260)),
	            new OpeningBookEntry(-8310194391128896505L, 8, new OpeningBookCandidate("33h+a", 0), new OpeningBookCandidate("33h+c", 0), new OpeningBookCandidate("33h+b", -120)),
	            new OpeningBookEntry(-8309129861817405092L, 8, new OpeningBookCandidate("33a+b", 0), new OpeningBookCandidate("33a+c", 0), new OpeningBookCandidate("33a+d", -140)),
	            new OpeningBookEntry(-8291141224349080852L, 8, new OpeningBookCandidate("57+e!", -1145), new OpeningBookCandidate("57+a!", -1145), new OpeningBookCandidate("77+a!", -1285)),
	            new OpeningBookEntry(-8289523146871575614L, 8, new OpeningBookCandidate("36+e", -3382), new OpeningBookCandidate("46+f", -3382), new OpeningBookCandidate("46+e", -3594)),
	            new OpeningBookEntry(-8283157348721146375L, 8, new OpeningBookCandidate("73+a", -1177), new OpeningBookCandidate("73+g", -1177), new OpeningBookCandidate("73+h", -1177)),
	            new OpeningBookEntry(-8259907130637221287L, 8, new OpeningBookCandidate("33d+a", 0), new OpeningBookCandidate("33d+c", 0), new OpeningBookCandidate("33d+b", -120)),
	            new OpeningBookEntry(-8253333849412111379L, 8, new OpeningBookCandidate("73+a", -718), new OpeningBookCandidate("53c+h", -718), new OpeningBookCandidate("73+h", -838)),
	            new OpeningBookEntry(-8249608388321550929L, 8, new OpeningBookCandidate("57+d", -2752), new OpeningBookCandidate("77+f", -2752), new OpeningBookCandidate("57+e", -2752)),
	            new OpeningBookEntry(-8247093526618968709L, 8, new OpeningBookCandidate("33h+a", -400), new OpeningBookCandidate("33h+c", -400), new OpeningBookCandidate("33h+b", -520)),
	            new OpeningBookEntry(-8223446175288294455L, 8, new OpeningBookCandidate("33h+a", -140), new OpeningBookCandidate("33h+c", -140), new OpeningBookCandidate("33h+b", -260)),
	            new OpeningBookEntry(-8217442999243526534L, 8, new OpeningBookCandidate("32+a", -640), new OpeningBookCandidate("22+b", -640), new OpeningBookCandidate("42a+h", -640)),
	            new OpeningBookEntry(-8213462682905345777L, 8, new OpeningBookCandidate("33+b", -90), new OpeningBookCandidate("53h+a", -90), new OpeningBookCandidate("53h-44", -90)),
	            new OpeningBookEntry(-8213096372820477936L, 8, new OpeningBookCandidate("33a+b", 540), new OpeningBookCandidate("33a+c", 540), new OpeningBookCandidate("33a+d", 400)),
	            new OpeningBookEntry(-8198953123161775939L, 8, new OpeningBookCandidate("33a+b", 140), new OpeningBookCandidate("33a+c", 140), new OpeningBookCandidate("33a+d", 0)),
	            new OpeningBookEntry(-8193485435406494197L, 8, new OpeningBookCandidate("32+a", -1128), new OpeningBookCandidate("42+h", -1128), new OpeningBookCandidate("42+b", -1540)),
	            new OpeningBookEntry(-8192692482738841919L, 8, new OpeningBookCandidate("33d+a", -140), new OpeningBookCandidate("33d+c", -140), new OpeningBookCandidate("33d+b", -260)),
	            new OpeningBookEntry(-8166562917554795204L, 8, new OpeningBookCandidate("73+a", -1577), new OpeningBookCandidate("73+g", -1577), new OpeningBookCandidate("73+h", -1577)),
	            new OpeningBookEntry(-8163916388663330101L, 8, new OpeningBookCandidate("57+f", -2654), new OpeningBookCandidate("37+d", -2654), new OpeningBookCandidate("57+d", -2752)),
	            new OpeningBookEntry(-8154441196080498589L, 8, new OpeningBookCandidate("53+h", 0), new OpeningBookCandidate("53+a", 0), new OpeningBookCandidate("73+a", 0)),
	            new OpeningBookEntry(-8154333716136372342L, 8, new OpeningBookCandidate("73+a", -1437), new OpeningBookCandidate("73+g", -1437), new OpeningBookCandidate("73+h", -1437)),
	            new OpeningBookEntry(-8144880811316059742L, 8, new OpeningBookCandidate("73+a", -1297), new OpeningBookCandidate("73+g", -1297), new OpeningBookCandidate("73+h", -1297)),
	            new OpeningBookEntry(-8139337060338741394L, 8, new OpeningBookCandidate("33+a", -400), new OpeningBookCandidate("53g+b", -400), new OpeningBookCandidate("73h+a", -400)),
	            new OpeningBookEntry(-8133636634467991969L, 8, new OpeningBookCandidate("37+e", -1829), new OpeningBookCandidate("77+e", -1829), new OpeningBookCandidate("57d+e", -1829)),
	            new OpeningBookEntry(-8131119914101811488L, 8, new OpeningBookCandidate("53+a", -43), new OpeningBookCandidate("53+b", -43), new OpeningBookCandidate("73h+a", -318)),
	            new OpeningBookEntry(-8126391386560273353L, 8, new OpeningBookCandidate("33h+a", 140), new OpeningBookCandidate("33h+c", 140), new OpeningBookCandidate("33h+b", 20)),
	            new OpeningBookEntry(-8122378911020290769L, 8, new OpeningBookCandidate("33+a", -155), new OpeningBookCandidate("73a+h", -155), new OpeningBookCandidate("53b+a", -155)),
	            new OpeningBookEntry(-8121671223428286631L, 8, new OpeningBookCandidate("33b+a", 0), new OpeningBookCandidate("33b+c", 0), new OpeningBookCandidate("33b+d", -260)),
	            new OpeningBookEntry(-8119644178956401647L, 8, new OpeningBookCandidate("33f+a", 140), new OpeningBookCandidate("33f+c", 140), new OpeningBookCandidate("33f+b", 20)),
	            new OpeningBookEntry(-8118510791183725947L, 8, new OpeningBookCandidate("33h+a", -400), new OpeningBookCandidate("33h+c", -400), new OpeningBookCandidate("33h+b", -520)),
	            new OpeningBookEntry(-8115249742056767802L, 8, new OpeningBookCandidate("53+b", -120), new OpeningBookCandidate("73a+h", -120), new OpeningBookCandidate("53+a", -120)),
	            new OpeningBookEntry(-8100890214886795370L, 8, new OpeningBookCandidate("32+b", -1248), new OpeningBookCandidate("32+a", -1320), new OpeningBookCandidate("42a+h", -1320)),
	            new OpeningBookEntry(-8096750067349336986L, 8, new OpeningBookCandidate("33+b", -120), new OpeningBookCandidate("53h+a", -120), new OpeningBookCandidate("53h-44", -120)),
	            new OpeningBookEntry(-8091224266755068485L, 8, new OpeningBookCandidate("33c+b", 800), new OpeningBookCandidate("33c+a", 800), new OpeningBookCandidate("33c+d", 660)),
	            new OpeningBookEntry(-8091103036232944952L, 8, new OpeningBookCandidate("57+f", -2872), new OpeningBookCandidate("37+d", -2872), new OpeningBookCandidate("57+d", -2872)),
	            new OpeningBookEntry(-8075652810432257924L, 8, new OpeningBookCandidate("33b+a", 400), new OpeningBookCandidate("33b+c", 400), new OpeningBookCandidate("33b+d", 140)),
	            new OpeningBookEntry(-8074382633520093753L, 8, new OpeningBookCandidate("73+a", -1037), new OpeningBookCandidate("73+g", -1037), new OpeningBookCandidate("73+h", -1037)),
	            new OpeningBookEntry(-8065110691192387833L, 8, new OpeningBookCandidate("73+a", -1437), new OpeningBookCandidate("73+g", -1437), new OpeningBookCandidate("73+h", -1437)),
	            new OpeningBookEntry(-8062636861108067966L, 8, new OpeningBookCandidate("22+b", 613), new OpeningBookCandidate("42h+a", 613), new OpeningBookCandidate("32b+a", 613)),
	            new OpeningBookEntry(-8056774596782001873L, 8, new OpeningBookCandidate("73+a", -1577), new OpeningBookCandidate("73+g", -1577), new OpeningBookCandidate("73+h", -1577)),
	            new OpeningBookEntry(-8052648437529531821L, 8, new OpeningBookCandidate("32+a", 1508), new OpeningBookCandidate("22b+h", 1508), new OpeningBookCandidate("42h-33", 441)),
	            new OpeningBookEntry(-8049955679435292788L, 8, new OpeningBookCandidate("73+a", -1317), new OpeningBookCandidate("73+g", -1317), new OpeningBookCandidate("73+h", -1317)),
	            new OpeningBookEntry(-8047966842819613799L, 8, new OpeningBookCandidate("73+a", -1437), new OpeningBookCandidate("73+g", -1437), new OpeningBookCandidate("73+h", -1437)),
	            new OpeningBookEntry(-8028491498928735052L, 8, new OpeningBookCandidate("33b+a", -140), new OpeningBookCandidate("33b+c", -140), new OpeningBookCandidate("33b+d", -400)),
	            new OpeningBookEntry(-8026852697989116594L, 8, new OpeningBookCandidate("42+a", -179), new OpeningBookCandidate("22+b", -179), new OpeningBookCandidate("42+h", -217)),
	            new OpeningBookEntry(-8024708093307918776L, 8, new OpeningBookCandidate("73+a", 0), new OpeningBookCandidate("33a+b", 0), new OpeningBookCandidate("53a+h", 0)),
	            new OpeningBookEntry(-7992554896396916384L, 8, new OpeningBookCandidate("33c+b", 140), new OpeningBookCandidate("33c+a", 140), new OpeningBookCandidate("33c+d", 0)),
	            new OpeningBookEntry(-7991798863064595614L, 8, new OpeningBookCandidate("73+a", -1177), new OpeningBookCandidate("73+g", -1177), new OpeningBookCandidate("73+h", -1177)),
	            new OpeningBookEntry(-7977352971534350227L, 8, new OpeningBookCandidate("33a+b", 400), new OpeningBookCandidate("33a+c", 400), new OpeningBookCandidate("33a+d", 260)),
	            new OpeningBookEntry(-7970147888144749302L, 8, new OpeningBookCandidate("33+b", -120), new OpeningBookCandidate("53h-44", -120), new OpeningBookCandidate("53h+a", -120)),
	            new OpeningBookEntry(-7963536253371181215L, 8, new OpeningBookCandidate("32+a", -1287), new OpeningBookCandidate("42ch-33", -1287), new OpeningBookCandidate("22+b", -1635)),
	            new OpeningBookEntry(-7963017974344096552L, 8, new OpeningBookCandidate("33a+b", 0), new OpeningBookCandidate("33a+c", 0), new OpeningBookCandidate("33a+d", -140)),
	            new OpeningBookEntry(-7941557785582888613L, 8, new OpeningBookCandidate("53+a", -419), new OpeningBookCandidate("73+a", -419), new OpeningBookCandidate("53+b", -419)),
	            new OpeningBookEntry(-7939786639845831160L, 8, new OpeningBookCandidate("52+h", -500), new OpeningBookCandidate("32+b", -500), new OpeningBookCandidate("32+a", -1627)),
	            new OpeningBookEntry(-7939361250530697712L, 8, new OpeningBookCandidate("73+h", 30), new OpeningBookCandidate("33+a", 30), new OpeningBookCandidate("64b+a", 30)),
	            new OpeningBookEntry(-7937818334221377697L, 8, new OpeningBookCandidate("33f+a", -400), new OpeningBookCandidate("33f+c", -400), new OpeningBookCandidate("33f+b", -520)),
	            new OpeningBookEntry(-7936701941816343601L, 8, new OpeningBookCandidate("33a+b", -400), new OpeningBookCandidate("33a+c", -400), new OpeningBookCandidate("33a+d", -540)),
	            new OpeningBookEntry(-7934797795767597689L, 8, new OpeningBookCandidate("73+a", 0), new OpeningBookCandidate("33a+b", 0), new OpeningBookCandidate("53h+a", 0)),
	            new OpeningBookEntry(-7929795032188157750L, 8, new OpeningBookCandidate("33f+a", 0), new OpeningBookCandidate("33f+c", 0), new OpeningBookCandidate("33f+b", -120)),
	            new OpeningBookEntry(-7928268146408310363L, 8, new OpeningBookCandidate("32+a", 387), new OpeningBookCandidate("52+h", 179), new OpeningBookCandidate("32+b", 179)),
	            new OpeningBookEntry(-7920651973663095236L, 8, new OpeningBookCandidate("33d+a", -140), new OpeningBookCandidate("33d+c", -140), new OpeningBookCandidate("33d+b", -260)),
	            new OpeningBookEntry(-7917347438412561089L, 8, new OpeningBookCandidate("32+a", -217), new OpeningBookCandidate("42h+a", -217), new OpeningBookCandidate("32+b", -407)),
	            new OpeningBookEntry(-7911543610149518422L, 8, new OpeningBookCandidate("73a+h", -630), new OpeningBookCandidate("33+b", -1230), new OpeningBookCandidate("53b+h", -1230)),
	            new OpeningBookEntry(-7900584858817169307L, 8, new OpeningBookCandidate("53+b", 30), new OpeningBookCandidate("53+a", 30), new OpeningBookCandidate("73h+b", -990)),
	            new OpeningBookEntry(-7900346262815920065L, 8, new OpeningBookCandidate("33b+a", 400), new OpeningBookCandidate("33b+c", 400), new OpeningBookCandidate("33b+d", 140)),
	            new OpeningBookEntry(-7896140530438431606L, 8, new OpeningBookCandidate("33b+a", 0), new OpeningBookCandidate("33b+c", 0), new OpeningBookCandidate("33b+d", -260)),
	            new OpeningBookEntry(-7892476452630535701L, 8, new OpeningBookCandidate("33+a", -400), new OpeningBookCandidate("53g+b", -400), new OpeningBookCandidate("73h+a", -400)),
	            new OpeningBookEntry(-7877685906771455098L, 8, new OpeningBookCandidate("73+a", -777), new OpeningBookCandidate("73+g", -777), new OpeningBookCandidate("73+h", -777)),
	            new OpeningBookEntry(-7876312741766394969L, 8, new OpeningBookCandidate("73+a", -1297), new OpeningBookCandidate("73+g", -1297), new OpeningBookCandidate("73+h", -1297)),
	            new OpeningBookEntry(-7866618125466847611L, 8, new OpeningBookCandidate("37+e", -2752), new OpeningBookCandidate("77+e", -2752), new OpeningBookCandidate("77+f", -2752)),
	            new OpeningBookEntry(-7862425990469137401L, 8, new OpeningBookCandidate("33f+a", -120), new OpeningBookCandidate("33f+c", -120), new OpeningBookCandidate("33f+b", -240)),
	            new OpeningBookEntry(-7862238126433858074L, 8, new OpeningBookCandidate("77+e", 400), new OpeningBookCandidate("77+g", 400), new OpeningBookCandidate("77+f", 400)),
	            new OpeningBookEntry(-7861504241014870502L, 8, new OpeningBookCandidate("57+e", -2480), new OpeningBookCandidate("37+d", -2480), new OpeningBookCandidate("57+c", -2880)),
	            new OpeningBookEntry(-7856077752261034433L, 8, new OpeningBookCandidate("53+b", 0), new OpeningBookCandidate("53+a", 0), new OpeningBookCandidate("73h+a", 0)),
	            new OpeningBookEntry(-7855861810887668075L, 8, new OpeningBookCandidate("77+e", 140), new OpeningBookCandidate("77+g", 140), new OpeningBookCandidate("77+f", 140)),
	            new OpeningBookEntry(-7850331486417536863L, 8, new OpeningBookCandidate("33f+a", -400), new OpeningBookCandidate("33f+c", -400), new OpeningBookCandidate("33f+b", -520)),
	            new OpeningBookEntry(-7833419927693177144L, 8, new OpeningBookCandidate("77+f", -2453), new OpeningBookCandidate("57+e", -2453), new OpeningBookCandidate("57+d", -2651)),
	            new OpeningBookEntry(-7825248564456440922L, 8, new OpeningBookCandidate("42+a", -179), new OpeningBookCandidate("32a+b", -179), new OpeningBookCandidate("42+h", -1248)),
	            new OpeningBookEntry(-7823678710796978698L, 8, new OpeningBookCandidate("33c+b", 0), new OpeningBookCandidate("33c+a", 0), new OpeningBookCandidate("33c+d", -140)),
	            new OpeningBookEntry(-7822500359913066614L, 8, new OpeningBookCandidate("33+b", 0), new OpeningBookCandidate("33+a", 0), new OpeningBookCandidate("53h+a", -163)),
	            new OpeningBookEntry(-7816035735013406118L, 8, new OpeningBookCandidate("53+b", -440), new OpeningBookCandidate("53+a", -440), new OpeningBookCandidate("53+h", -1020)),
	            new OpeningBookEntry(-7815103173927263797L, 8, new OpeningBookCandidate("73+a", -1177), new OpeningBookCandidate("73+g", -1177), new OpeningBookCandidate("73+h", -1177)),
	            new OpeningBookEntry(-7807499870264640429L, 8, new OpeningBookCandidate("33c+b", -140), new OpeningBookCandidate("33c+a", -140), new OpeningBookCandidate("33c+d", -280)),
	            new OpeningBookEntry(-7806634057199609885L, 8, new OpeningBookCandidate("73+a", -1037), new OpeningBookCandidate("73+g", -1037), new OpeningBookCandidate("73+h", -1037)),
	            new OpeningBookEntry(-7804385583020383392L, 8, new OpeningBookCandidate("73+h", -400), new OpeningBookCandidate("53c+b", -400), new OpeningBookCandidate("73+a", -400)),
	            new OpeningBookEntry(-7803356902725441453L, 8, new OpeningBookCandidate("33a+b", 260), new OpeningBookCandidate("33a+c", 260), new OpeningBookCandidate("33a+d", 120)),
	            new OpeningBookEntry(-7802750471419334650L, 8, new OpeningBookCandidate("33a+b", 280), new OpeningBookCandidate("33a+c", 280), new OpeningBookCandidate("33a+d", 140)),
	            new OpeningBookEntry(-7799954013042027442L, 8, new OpeningBookCandidate("37+d", -2480), new OpeningBookCandidate("57+f", -2480), new OpeningBookCandidate("57+d", -3100)),
	            new OpeningBookEntry(-7797106746966235254L, 8, new OpeningBookCandidate("42+a", 561), new OpeningBookCandidate("32b+c", 161), new OpeningBookCandidate("32b-43", 0)),
	            new OpeningBookEntry(-7777574654701878588L, 8, new OpeningBookCandidate("53b+a", -163), new OpeningBookCandidate("73+h", -163), new OpeningBookCandidate("73+a", -318)),
	            new OpeningBookEntry(-7771015488878971983L, 8, new OpeningBookCandidate("33f+a", -400), new OpeningBookCandidate("33f+c", -400), new OpeningBookCandidate("33f+b", -520)),
	            new OpeningBookEntry(-7770828980894310298L, 8, new OpeningBookCandidate("33c+b", 260), new OpeningBookCandidate("33c+a", 260), new OpeningBookCandidate("33c+d", 120)),
	            new OpeningBookEntry(-7764170500534481029L, 8, new OpeningBookCandidate("73+h", 400), new OpeningBookCandidate("53b-64", 400), new OpeningBookCandidate("73+a", 400)),
	            new OpeningBookEntry(-7759369381620223908L, 8, new OpeningBookCandidate("33+b", -280), new OpeningBookCandidate("53a+h", -280), new OpeningBookCandidate("33+a", -280)),
	            new OpeningBookEntry(-7756679881308797372L, 8, new OpeningBookCandidate("33f+a", 400), new OpeningBookCandidate("33f+c", 400), new OpeningBookCandidate("33f+b", 280)),
	            new OpeningBookEntry(-7746760981168764102L, 8, new OpeningBookCandidate("33h+a", 0), new OpeningBookCandidate("33h+c", 0), new OpeningBookCandidate("33h+b", -120)),
	            new OpeningBookEntry(-7741692479103273149L, 8, new OpeningBookCandidate("33c+b", 140), new OpeningBookCandidate("33c+a", 140), new OpeningBookCandidate("33c+d", 0)),
	            new OpeningBookEntry(-7741068281426238042L, 8, new OpeningBookCandidate("73a+h", 539), new OpeningBookCandidate("53a+b", 539), new OpeningBookCandidate("33+a", 438)),
	            new OpeningBookEntry(-7734690111774721945L, 8, new OpeningBookCandidate("33d+a", -140), new OpeningBookCandidate("33d+c", -140), new OpeningBookCandidate("33d+b", -260)),
	            new OpeningBookEntry(-7730573348789615969L, 8, new OpeningBookCandidate("33h+a", -140), new OpeningBookCandidate("33h+c", -140), new OpeningBookCandidate("33h+b", -260)),
	            new OpeningBookEntry(-7727859505547623140L, 8, new OpeningBookCandidate("73+a", 30), new OpeningBookCandidate("53h+a", 30), new OpeningBookCandidate("53h-44", 30)),
	            new OpeningBookEntry(-7722207059393281211L, 8, new OpeningBookCandidate("37+e", -1949), new OpeningBookCandidate("37+d", -1949), new OpeningBookCandidate("77+f", -1949)),
	            new OpeningBookEntry(-7706885376360323715L, 8, new OpeningBookCandidate("42+a", -1020), new OpeningBookCandidate("32+b", -1020), new OpeningBookCandidate("43h+b", -1199)),
	            new OpeningBookEntry(-7703567676687922335L, 8, new OpeningBookCandidate("73+a", -1037), new OpeningBookCandidate("73+g", -1037), new OpeningBookCandidate("73+h", -1037)),
	            new OpeningBookEntry(-7701850530453227741L, 8, new OpeningBookCandidate("53h-44", -110), new OpeningBookCandidate("73+h", -280), new OpeningBookCandidate("53", -380)),
	            new OpeningBookEntry(-7700491955668469804L, 8, new OpeningBookCandidate("33h+a", -140), new OpeningBookCandidate("33h+c", -140), new OpeningBookCandidate("33h+b", -260)),
	            new OpeningBookEntry(-7691721941862852835L, 8, new OpeningBookCandidate("33a+b", 400), new OpeningBookCandidate("33a+c", 400), new OpeningBookCandidate("33a+d", 260)),
	            new OpeningBookEntry(-7678340030242658684L, 8, new OpeningBookCandidate("77+e", -2213), new OpeningBookCandidate("57f+e", -2213), new OpeningBookCandidate("37+d", -2213)),
	            new OpeningBookEntry(-7677393655476947237L, 8, new OpeningBookCandidate("57+d", -2213), new OpeningBookCandidate("57+e", -2213), new OpeningBookCandidate("37+e", -2213)),
	            new OpeningBookEntry(-7670257703630432336L, 8, new OpeningBookCandidate("73+a", -1177), new OpeningBookCandidate("73+g", -1177), new OpeningBookCandidate("73+h", -1177)),
	            new OpeningBookEntry(-7667551481797481051L, 8, new OpeningBookCandidate("53+a", 0), new OpeningBookCandidate("73+h", -120), new OpeningBookCandidate("73+a", -155)),
	            new OpeningBookEntry(-7664052449783887052L, 8, new OpeningBookCandidate("53+a", -120), new OpeningBookCandidate("33+b", -120), new OpeningBookCandidate("33+a", -155)),
	            new OpeningBookEntry(-7655368183262590512L, 8, new OpeningBookCandidate("77+e", 0), new OpeningBookCandidate("77+g", 0), new OpeningBookCandidate("77+f", 0)),
	            new OpeningBookEntry(-7652699842435419909L, 8, new OpeningBookCandidate("53b+a", -43), new OpeningBookCandidate("73+h", -43), new OpeningBookCandidate("53b-64", -43)),
	            new OpeningBookEntry(-7647726866701224533L, 8, new OpeningBookCandidate("32+b", -799), new OpeningBookCandidate("52a+h", -799), new OpeningBookCandidate("42a+h", -799)),
	            new OpeningBookEntry(-7639427673772585647L, 8, new OpeningBookCandidate("33h+a", 0), new OpeningBookCandidate("33h+c", 0), new OpeningBookCandidate("33h+b", -120)),
	            new OpeningBookEntry(-7638103443080788917L, 8, new OpeningBookCandidate("42+h", -940), new OpeningBookCandidate("32+a", -1678), new OpeningBookCandidate("42+c", -1678)),
	            new OpeningBookEntry(-7633722437861859562L, 8, new OpeningBookCandidate("73+a", -1717), new OpeningBookCandidate("73+g", -1717), new OpeningBookCandidate("73+h", -1717)),
	            new OpeningBookEntry(-7633298813466145998L, 8, new OpeningBookCandidate("73+h", 120), new OpeningBookCandidate("53ab-64", 120), new OpeningBookCandidate("73+a", 120)),
	            new OpeningBookEntry(-7630992807250069802L, 8, new OpeningBookCandidate("33+b", 30), new OpeningBookCandidate("53h-44", 30), new OpeningBookCandidate("53h+a", 30)),
	            new OpeningBookEntry(-7614060678962167796L, 8, new OpeningBookCandidate("33d+a", 260), new OpeningBookCandidate("33d+c", 260), new OpeningBookCandidate("33d+b", 140)),
	            new OpeningBookEntry(-7613744379096983463L, 8, new OpeningBookCandidate("33d+a", 0), new OpeningBookCandidate("33d+c", 0), new OpeningBookCandidate("33d+b", -120)),
	            new OpeningBookEntry(-7610252525452915238L, 8, new OpeningBookCandidate("32+a", -740), new OpeningBookCandidate("42+h", -740), new OpeningBookCandidate("32+b", -760)),
	            new OpeningBookEntry(-7609346206784679415L, 8, new OpeningBookCandidate("37+d", -2333), new OpeningBookCandidate("77+f", -2453), new OpeningBookCandidate("57e+f", -2608)),
	            new OpeningBookEntry(-7606394078538270930L, 8, new OpeningBookCandidate("37+e", -2213), new OpeningBookCandidate("57d+e", -2213), new OpeningBookCandidate("77+f", -2213)),
	            new OpeningBookEntry(-7605933530027372760L, 8, new OpeningBookCandidate("33c+b", 260), new OpeningBookCandidate("33c+a", 260), new OpeningBookCandidate("33c+d", 120)),
	            new OpeningBookEntry(-7596550805414286256L, 8, new OpeningBookCandidate("53+h", 0), new OpeningBookCandidate("33a+b", 0), new OpeningBookCandidate("53+a", 0)),
	            new OpeningBookEntry(-7596453454689219889L, 8, new OpeningBookCandidate("33f+a", -140), new OpeningBookCandidate("33f+c", -140), new OpeningBookCandidate("33f+b", -260)),
	            new OpeningBookEntry(-7591077617444762943L, 8, new OpeningBookCandidate("53+h", -120), new OpeningBookCandidate("53+a", -120), new OpeningBookCandidate("73h+a", -120)),
	            new OpeningBookEntry(-7588085920316898396L, 8, new OpeningBookCandidate("73+a", -1437), new OpeningBookCandidate("73+g", -1437), new OpeningBookCandidate("73+h", -1437)),
	            new OpeningBookEntry(-7582709229654729713L, 8, new OpeningBookCandidate("33+b", -299), new OpeningBookCandidate("73+a", -299), new OpeningBookCandidate("53h+a", -299)),
	            new OpeningBookEntry(-7579711561496781303L, 8, new OpeningBookCandidate("33h+a", 0), new OpeningBookCandidate("33h+c", 0), new OpeningBookCandidate("33h+b", -120)),
	            new OpeningBookEntry(-7576458007254825866L, 8, new OpeningBookCandidate("53+a", -120), new OpeningBookCandidate("53+b", -120), new OpeningBookCandidate("73h+a", -120)),
	            new OpeningBookEntry(-7571454678970744621L, 8, new OpeningBookCandidate("53+a", -299), new OpeningBookCandidate("73+a", -299), new OpeningBookCandidate("53+b", -299)),
	            new OpeningBookEntry(-7563005487906276126L, 8, new OpeningBookCandidate("33d+a", 400), new OpeningBookCandidate("33d+c", 400), new OpeningBookCandidate("33d+b", 280)),
	            new OpeningBookEntry(-7561115966239394535L, 8, new OpeningBookCandidate("73+a", -1977), new OpeningBookCandidate("73+g", -1977), new OpeningBookCandidate("73+h", -1977)),
	            new OpeningBookEntry(-7556477004114114003L, 8, new OpeningBookCandidate("46+e", -3714), new OpeningBookCandidate("36+e", -3714), new OpeningBookCandidate("56+f", -3714)),
	            new OpeningBookEntry(-7551433040482073807L, 8, new OpeningBookCandidate("73+a", -1837), new OpeningBookCandidate("73+g", -1837), new OpeningBookCandidate("73+h", -1837)),
	            new OpeningBookEntry(-7543952453221546979L, 8, new OpeningBookCandidate("33h+a", -260), new OpeningBookCandidate("33h+c", -260), new OpeningBookCandidate("33h+b", -380)),
	            new OpeningBookEntry(-7543472955705760776L, 8, new OpeningBookCandidate("73+a", -1577), new OpeningBookCandidate("73+g", -1577), new OpeningBookCandidate("73+h", -1577)),
	            new OpeningBookEntry(-7533700948679929583L, 8, new OpeningBookCandidate("42+a", 299), new OpeningBookCandidate("43b+a", 299), new OpeningBookCandidate("52+h", -265)),
	            new OpeningBookEntry(-7510346672948951831L, 8, new OpeningBookCandidate("33+b", -440), new OpeningBookCandidate("53h+a", -440), new OpeningBookCandidate("53h+b", -1020)),
	            new OpeningBookEntry(-7505208422600735188L, 8, new OpeningBookCandidate("73a+h", -130), new OpeningBookCandidate("33+a", -130), new OpeningBookCandidate("53b-64", -130)),
	            new OpeningBookEntry(-7497633331418529234L, 8, new OpeningBookCandidate("33a+b", 400), new OpeningBookCandidate("33a+c", 400), new OpeningBookCandidate("33a+d", 260)),
	            new OpeningBookEntry(-7477971726619606310L, 8, new OpeningBookCandidate("42+a", 299), new OpeningBookCandidate("32ab-43", 299), new OpeningBookCandidate("52+h", -1127)),
	            new OpeningBookEntry(-7476472651600414103L, 8, new OpeningBookCandidate("33d+a", 0), new OpeningBookCandidate("33d+c", 0), new OpeningBookCandidate("33d+b", -120)),
	            new OpeningBookEntry(-7470846329938684709L, 8, new OpeningBookCandidate("33d+a", -540), new OpeningBookCandidate("33d+c", -540), new OpeningBookCandidate("33d+b", -660)),
	            new OpeningBookEntry(-7455071049198228930L, 8, new OpeningBookCandidate("33+b", 0), new OpeningBookCandidate("73+a", 0), new OpeningBookCandidate("44h+a", 0)),
	            new OpeningBookEntry(-7452455449694921737L, 8, new OpeningBookCandidate("53a+h", 0), new OpeningBookCandidate("73+a", 0), new OpeningBookCandidate("73+h", -120)),
	            new OpeningBookEntry(-7443866416567470576L, 8, new OpeningBookCandidate("33+a", -318), new OpeningBookCandidate("53+b", -318), new OpeningBookCandidate("33+b", -438)),
	            new OpeningBookEntry(-7431533121082716705L, 8, new OpeningBookCandidate("53b+a", 0), new OpeningBookCandidate("73+h", 0), new OpeningBookCandidate("53b-64", 0)),
	            new OpeningBookEntry(-7427383942904556213L, 8, new OpeningBookCandidate("33h+a", -400), new OpeningBookCandidate("33h+c", -400), new OpeningBookCandidate("33h+b", -520)),
	            new OpeningBookEntry(-7412290988401581636L, 8, new OpeningBookCandidate("77+e", -140), new OpeningBookCandidate("77+g", -140), new OpeningBookCandidate("77+f", -140)),
	            new OpeningBookEntry(-7406875115511398033L, 8, new OpeningBookCandidate("53+h", 280), new OpeningBookCandidate("33a+b", 280), new OpeningBookCandidate("53+a", 280)),
	            new OpeningBookEntry(-7403657609337008776L, 8, new OpeningBookCandidate("33+b", 139), new OpeningBookCandidate("53a+h", 139), new OpeningBookCandidate("33+a", 38)),
	            new OpeningBookEntry(-7401165117704665230L, 8, new OpeningBookCandidate("42+a", -265), new OpeningBookCandidate("32b-43", -265), new OpeningBookCandidate("32b+a", -265)),
	            new OpeningBookEntry(-7400878473746691937L, 8, new OpeningBookCandidate("33h+a", -280), new OpeningBookCandidate("33h+c", -280), new OpeningBookCandidate("33h+b", -400)),
	            new OpeningBookEntry(-7394438740181794555L, 8, new OpeningBookCandidate("42+h", -1367), new OpeningBookCandidate("42+b", -3107), new OpeningBookCandidate("32+b", -3740)),
	            new OpeningBookEntry(-7390769929901702097L, 8, new OpeningBookCandidate("53+b", -318), new OpeningBookCandidate("33+a", -318), new OpeningBookCandidate("53+h", -419)),
	            new OpeningBookEntry(-7389776193948663396L, 8, new OpeningBookCandidate("32+b", -1128), new OpeningBookCandidate("32+a", -3059), new OpeningBookCandidate("42a+h", -3059)),
	            new OpeningBookEntry(-7374944283011019089L, 8, new OpeningBookCandidate("73+a", -1317), new OpeningBookCandidate("73+g", -1317), new OpeningBookCandidate("73+h", -1317)),
	            new OpeningBookEntry(-7369983202195899390L, 8, new OpeningBookCandidate("33d+a", 0), new OpeningBookCandidate("33d+c", 0), new OpeningBookCandidate("33d+b", -120)),
	            new OpeningBookEntry(-7365644163805354316L, 8, new OpeningBookCandidate("33b+a", -140), new OpeningBookCandidate("33b+c", -140), new OpeningBookCandidate("33b+d", -400)),
	            new OpeningBookEntry(-7361757612669490586L, 8, new OpeningBookCandidate("33c+b", 400), new OpeningBookCandidate("33c+a", 400), new OpeningBookCandidate("33c+d", 260)),
	            new OpeningBookEntry(-7359307871449596974L, 8, new OpeningBookCandidate("53+b", 0), new OpeningBookCandidate("53+a", 0), new OpeningBookCandidate("73h+a", 0)),
	            new OpeningBookEntry(-7358346910993003825L, 8, new OpeningBookCandidate("57+d", -2480), new OpeningBookCandidate("37+e", -2480), new OpeningBookCandidate("37+d", -2600)),
	            new OpeningBookEntry(-7356290862649437906L, 8, new OpeningBookCandidate("33f+a", -660), new OpeningBookCandidate("33f+c", -660), new OpeningBookCandidate("33f+b", -780)),
	            new OpeningBookEntry(-7353804514444238234L, 8, new OpeningBookCandidate("33b+a", 0), new OpeningBookCandidate("33b+c", 0), new OpeningBookCandidate("33b+d", -260)),
	            new OpeningBookEntry(-7353158545627625201L, 8, new OpeningBookCandidate("33d+a", -140), new OpeningBookCandidate("33d+c", -140), new OpeningBookCandidate("33d+b", -260)),
	            new OpeningBookEntry(-7348228920723991294L, 8, new OpeningBookCandidate("42+a", -140), new OpeningBookCandidate("22+b", -140), new OpeningBookCandidate("42+h", -299)),
	            new OpeningBookEntry(-7347617680907557789L, 8, new OpeningBookCandidate("33a+b", 0), new OpeningBookCandidate("33a+c", 0), new OpeningBookCandidate("33a+d", -140)),
	            new OpeningBookEntry(-7343056729048076874L, 8, new OpeningBookCandidate("42+a", 0), new OpeningBookCandidate("32ab-43", 0), new OpeningBookCandidate("52+a", -195)),
	            new OpeningBookEntry(-7342457544888792026L, 8, new OpeningBookCandidate("57+a!", -2320), new OpeningBookCandidate("37+e!", -2325), new OpeningBookCandidate("37+a!", -2411)),
	            new OpeningBookEntry(-7326969963696182328L, 8, new OpeningBookCandidate("73+a", -1577), new OpeningBookCandidate("73+g", -1577), new OpeningBookCandidate("73+h", -1577)),
	            new OpeningBookEntry(-7321471025707383248L, 8, new OpeningBookCandidate("73+h", -419), new OpeningBookCandidate("73+a", -419), new OpeningBookCandidate("33h+a", -419)),
	            new OpeningBookEntry(-7319908298810980902L, 8, new OpeningBookCandidate("53+b", -163), new OpeningBookCandidate("53+h", -163), new OpeningBookCandidate("53+a", -163)),
	            new OpeningBookEntry(-7310739076253273307L, 8, new OpeningBookCandidate("33d+a", -260), new OpeningBookCandidate("33d+c", -260), new OpeningBookCandidate("33d+b", -380)),
	            new OpeningBookEntry(-7300467874975993018L, 8, new OpeningBookCandidate("33a+b", 400), new OpeningBookCandidate("33a+c", 400), new OpeningBookCandidate("33a+d", 260)),
	            new OpeningBookEntry(-7296423098825864533L, 8, new OpeningBookCandidate("32+a", -1020), new OpeningBookCandidate("42h-33", -1020), new OpeningBookCandidate("42h+a", -1127)),
	            new OpeningBookEntry(-7291406782804259878L, 8, new OpeningBookCandidate("33h+a", 400), new OpeningBookCandidate("33h+c", 400), new OpeningBookCandidate("33h+b", 280)),
	            new OpeningBookEntry(-7290165097635956275L, 8, new OpeningBookCandidate("33+b", 0), new OpeningBookCandidate("53h-44", 0), new OpeningBookCandidate("53h+a", 0)),
	            new OpeningBookEntry(-7285375319139595462L, 8, new OpeningBookCandidate("77+f", -3060), new OpeningBookCandidate("37+e", -3060), new OpeningBookCandidate("57d-66", -3070)),
	            new OpeningBookEntry(-7284841849254224489L, 8, new OpeningBookCandidate("33d+a", 0), new OpeningBookCandidate("33d+c", 0), new OpeningBookCandidate("33d+b", -120)),
	            new OpeningBookEntry(-7281015461093088782L, 8, new OpeningBookCandidate("57+f", -2752), new OpeningBookCandidate("37+d", -2752), new OpeningBookCandidate("57+e", -2752)),
	            new OpeningBookEntry(-7274999208434718415L, 8, new OpeningBookCandidate("33d+a", 0), new OpeningBookCandidate("33d+c", 0), new OpeningBookCandidate("33d+b", -120)),
	            new OpeningBookEntry(-7266693148935444993L, 8, new OpeningBookCandidate("73+h", 0), new OpeningBookCandidate("53a+b", 0), new OpeningBookCandidate("73+a", 0)),
	            new OpeningBookEntry(-7264971078827538554L, 8, new OpeningBookCandidate("22+b", -217), new OpeningBookCandidate("52+h", -217), new OpeningBookCandidate("32a+b", -217)),
	            new OpeningBookEntry(-7257766344205587670L, 8, new OpeningBookCandidate("33b+a", 540), new OpeningBookCandidate("33b+c", 540), new OpeningBookCandidate("33b+d", 280)),
	            new OpeningBookEntry(-7255090332857877308L, 8, new OpeningBookCandidate("57+e", -2213), new OpeningBookCandidate("37+d", -2213), new OpeningBookCandidate("57+f", -2213)),
	            new OpeningBookEntry(-7254124920184497839L, 8, new OpeningBookCandidate("52+h", 500), new OpeningBookCandidate("52+g", 500), new OpeningBookCandidate("32b+c", 500)),
	            new OpeningBookEntry(-7246773839361703729L, 8, new OpeningBookCandidate("33f+a", 0), new OpeningBookCandidate("33f+c", 0), new OpeningBookCandidate("33f+b", -120)),
	            new OpeningBookEntry(-7244756639491312761L, 8, new OpeningBookCandidate("33b+a", 140), new OpeningBookCandidate("33b+c", 140), new OpeningBookCandidate("33b+d", -120)),
	            new OpeningBookEntry(-7242615728671214466L, 8, new OpeningBookCandidate("33+a", 0), new OpeningBookCandidate("53a+b", 0), new OpeningBookCandidate("73h+a", 0)),
	            new OpeningBookEntry(-7237204159844854291L, 8, new OpeningBookCandidate("33+b", 0), new OpeningBookCandidate("33+a", 0), new OpeningBookCandidate("53b+a", -43)),
	            new OpeningBookEntry(-7236161526084915359L, 8, new OpeningBookCandidate("33h+a", 0), new OpeningBookCandidate("33h+c", 0), new OpeningBookCandidate("33h+b", -120)),
	            new OpeningBookEntry(-7235145758391653543L, 8, new OpeningBookCandidate("73+h", -388), new OpeningBookCandidate("53+d", -388), new OpeningBookCandidate("73+f", -388)),
	            new OpeningBookEntry(-7235033781619915600L, 8, new OpeningBookCandidate("73+a", -1437), new OpeningBookCandidate("73+g", -1437), new OpeningBookCandidate("73+h", -1437)),
	            new OpeningBookEntry(-7229064362705681458L, 8, new OpeningBookCandidate("42+h", -1319), new OpeningBookCandidate("32b+a", -1319), new OpeningBookCandidate("52+h", -2901)),
	            new OpeningBookEntry(-7200268085839260209L, 8, new OpeningBookCandidate("33b+a", 260), new OpeningBookCandidate("33b+c", 260), new OpeningBookCandidate("33b+d", 0)),
	            new OpeningBookEntry(-7199618253126557360L, 8, new OpeningBookCandidate("33a+b", 140), new OpeningBookCandidate("33a+c", 140), new OpeningBookCandidate("33a+d", 0)),
	            new OpeningBookEntry(-7197454616661047520L, 8, new OpeningBookCandidate("37+c", -1577), new OpeningBookCandidate("37+e", -1577), new OpeningBookCandidate("37+d", -1577)),
	            new OpeningBookEntry(-7196315911882096773L, 8, new OpeningBookCandidate("73+h", -280), new OpeningBookCandidate("53b+a", -440), new OpeningBookCandidate("53b-64", -830)),
	            new OpeningBookEntry(-7190274476844889510L, 8, new OpeningBookCandidate("33b+a", 140), new OpeningBookCandidate("33b+c", 140), new OpeningBookCandidate("33b+d", -120)),
	            new OpeningBookEntry(-7188501816738942690L, 8, new OpeningBookCandidate("46+e", -6141), new OpeningBookCandidate("36+d", -6141), new OpeningBookCandidate("26+e", -6141)),
	            new OpeningBookEntry(-7186541663335556812L, 8, new OpeningBookCandidate("33h+a", 0), new OpeningBookCandidate("33h+c", 0), new OpeningBookCandidate("33h+b", -120)),
	            new OpeningBookEntry(-7174460374311233528L, 8, new OpeningBookCandidate("33+a", -620), new OpeningBookCandidate("53+b", -620), new OpeningBookCandidate("73a+h", -620)),
	            new OpeningBookEntry(-7172534769623350887L, 8, new OpeningBookCandidate("33h+a", 400), new OpeningBookCandidate("33h+c", 400), new OpeningBookCandidate("33h+b", 280)),
	            new OpeningBookEntry(-7156488743137999883L, 8, new OpeningBookCandidate("73+a", -1577), new OpeningBookCandidate("73+g", -1577), new OpeningBookCandidate("73+h", -1577)),
	            new OpeningBookEntry(-7154271207918485370L, 8, new OpeningBookCandidate("73+a", -1837), new OpeningBookCandidate("73+g", -1837), new OpeningBookCandidate("73+h", -1837)),
	            new OpeningBookEntry(-7145586787067608406L, 8, new OpeningBookCandidate("46+f", -4585), new OpeningBookCandidate("46+e", -6215), new OpeningBookCandidate("56+f", -6215)),
	            new OpeningBookEntry(-7144915399195597697L, 8, new OpeningBookCandidate("53+b", -321), new OpeningBookCandidate("53+h", -321), new OpeningBookCandidate("73+h", -321)),
	            new OpeningBookEntry(-7138155415541761885L, 8, new OpeningBookCandidate("33a+b", -318), new OpeningBookCandidate("73+a", -318), new OpeningBookCandidate("53h+a", -318)),
	            new OpeningBookEntry(-7121718276720521835L, 8, new OpeningBookCandidate("57+d", -4140), new OpeningBookCandidate("77+f", -4140), new OpeningBookCandidate("57+f", -4140)),
	            new OpeningBookEntry(-7121164632923764068L, 8, new OpeningBookCandidate("73+h", -318), new OpeningBookCandidate("73+a", -318), new OpeningBookCandidate("33a+b", -318)),
	            new OpeningBookEntry(-7119926189923917018L, 8, new OpeningBookCandidate("33c+b", 140), new OpeningBookCandidate("33c+a", 140), new OpeningBookCandidate("33c+d", 0)),
	            new OpeningBookEntry(-7115173224157471407L, 8, new OpeningBookCandidate("33f+a", -260), new OpeningBookCandidate("33f+c", -260), new OpeningBookCandidate("33f+b", -380)),
	            new OpeningBookEntry(-7112745208176058946L, 8, new OpeningBookCandidate("33a+b", 280), new OpeningBookCandidate("33a+c", 280), new OpeningBookCandidate("33a+d", 140)),
	            new OpeningBookEntry(-7111359237350801740L, 8, new OpeningBookCandidate("33c+b", -400), new OpeningBookCandidate("33c+a", -400), new OpeningBookCandidate("33c+d", -540)),
	            new OpeningBookEntry(-7104250538166929740L, 8, new OpeningBookCandidate("33b+a", 0), new OpeningBookCandidate("33b+c", 0), new OpeningBookCandidate("33b+d", -260)),
	            new OpeningBookEntry(-7097713397128857025L, 8, new OpeningBookCandidate("42a+h", -2355), new OpeningBookCandidate("32+b", -3059), new OpeningBookCandidate("32+a", -3059)),
	            new OpeningBookEntry(-7094692828536808287L, 8, new OpeningBookCandidate("73+a", -1437), new OpeningBookCandidate("73+g", -1437), new OpeningBookCandidate("73+h", -1437)),
	            new OpeningBookEntry(-7091108622142256757L, 8, new OpeningBookCandidate("32+b", -620), new OpeningBookCandidate("42+a", -620), new OpeningBookCandidate("42+h", -1273)),
	            new OpeningBookEntry(-7088008539079372514L, 8, new OpeningBookCandidate("57+a!", -1145), new OpeningBookCandidate("57+e!", -1145), new OpeningBookCandidate("37+a", -1285)),
	            new OpeningBookEntry(-7086140474471060855L, 8, new OpeningBookCandidate("73+a", -1577), new OpeningBookCandidate("73+g", -1577), new OpeningBookCandidate("73+h", -1577)),
	            new OpeningBookEntry(-7083120654968265870L, 8, new OpeningBookCandidate("33d+a", 520), new OpeningBookCandidate("33d+c", 520), new OpeningBookCandidate("33d+b", 400)),
	            new OpeningBookEntry(-7079428626886745111L, 8, new OpeningBookCandidate("77+f", -2333), new OpeningBookCandidate("37+d", -2453), new OpeningBookCandidate("37+e", -2632)),
	            new OpeningBookEntry(-7070285817890697714L, 8, new OpeningBookCandidate("37+d", -3060), new OpeningBookCandidate("77+e", -3060), new OpeningBookCandidate("57f-46", -3070)),
	            new OpeningBookEntry(-7067864674879268445L, 8, new OpeningBookCandidate("33c+b", 0), new OpeningBookCandidate("33c+a", 0), new OpeningBookCandidate("33c+d", -140)),
	            new OpeningBookEntry(-7062443323516735366L, 8, new OpeningBookCandidate("53+h", 0), new OpeningBookCandidate("53+a", 0), new OpeningBookCandidate("33b+a", 0)),
	            new OpeningBookEntry(-7062440499862467260L, 8, new OpeningBookCandidate("73+h", -120), new OpeningBookCandidate("53b+a", -120), new OpeningBookCandidate("53b-64", -120)),
	            new OpeningBookEntry(-7060707740144867958L, 8, new OpeningBookCandidate("77+e", 260), new OpeningBookCandidate("77+g", 260), new OpeningBookCandidate("77+f", 260)),
	            new OpeningBookEntry(-7050170054301288352L, 8, new OpeningBookCandidate("42+a", -472), new OpeningBookCandidate("52g+h", -472), new OpeningBookCandidate("22+a", -540)),
	            new OpeningBookEntry(-7043166769942885743L, 8, new OpeningBookCandidate("37+e", -2360), new OpeningBookCandidate("77+f", -2360), new OpeningBookCandidate("57d-66", -2360)),
	            new OpeningBookEntry(-7038742595587972149L, 8, new OpeningBookCandidate("73+a", -1437), new OpeningBookCandidate("73+g", -1437), new OpeningBookCandidate("73+h", -1437)),
	            new OpeningBookEntry(-7038409287709193783L, 8, new OpeningBookCandidate("33f+a", -400), new OpeningBookCandidate("33f+c", -400), new OpeningBookCandidate("33f+b", -520)),
	            new OpeningBookEntry(-7034297884809473362L, 8, new OpeningBookCandidate("33+b", 0), new OpeningBookCandidate("53h-44", 0), new OpeningBookCandidate("33+a", 0)),
	            new OpeningBookEntry(-7019389017134844034L, 8, new OpeningBookCandidate("53+b", -90), new OpeningBookCandidate("53+a", -90), new OpeningBookCandidate("33a+b", -610)),
	            new OpeningBookEntry(-7015855555587763729L, 8, new OpeningBookCandidate("53+h", 0), new OpeningBookCandidate("53+a", 0), new OpeningBookCandidate("33b+a", -440))
	    };
	}

  /**
   * Builds one block of opening-book rows. Every row here takes a negative long as its first
   * argument and the int 8 as its second, followed by exactly three OpeningBookCandidate values,
   * each a move string and an int. The rows appear in ascending signed order of the long:
   * -7006329778085948246 comes first and -3520751532888603233 comes last. Within each row, the
   * candidates are listed with non-increasing ints, and ties are common. For example, the first
   * row has 120, 120, 0, and a later row has -7103, -8271, -32000. A new or edited row should keep
   * both orderings so that it matches every other row in this block. Some move strings end in "!".
   * They are kept exactly as written, since the strings are data and nothing here parses them. The
   * method is private, so only code inside this class can call it.
   */
  private static OctiBotEngine.OpeningBookEntry[] chunk5() {
    // Each call evaluates this array expression again, so every caller gets a new array and new
    // entry objects rather than a shared instance. That means changing the returned array does not
    // affect later calls. All of these constructor calls run as bytecode inside this one method,
    // and the JVM limits a method body to 64 KB of bytecode. Adding many more rows to this
    // initializer can therefore stop the class from compiling, which makes it better to put extra
    // rows in another method of the same shape.
    return (new OctiBotEngine.OpeningBookEntry[] {
      new OctiBotEngine.OpeningBookEntry(
          -7006329778085948246L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", 120),
          new OctiBotEngine.OpeningBookCandidate("33h+c", 120),
          new OctiBotEngine.OpeningBookCandidate("33h+b", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -6998206290075713834L,
          8,
          new OctiBotEngine.OpeningBookCandidate("36+e", -6141),
          new OctiBotEngine.OpeningBookCandidate("46+f", -6141),
          new OctiBotEngine.OpeningBookCandidate("56+e", -6141)),
      new OctiBotEngine.OpeningBookEntry(
          -6994598029982945884L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", 140),
          new OctiBotEngine.OpeningBookCandidate("33b+c", 140),
          new OctiBotEngine.OpeningBookCandidate("33b+d", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -6993680816712527752L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", -540),
          new OctiBotEngine.OpeningBookCandidate("33h+c", -540),
          new OctiBotEngine.OpeningBookCandidate("33h+b", -660)),
      new OctiBotEngine.OpeningBookEntry(
          -6979934388646317727L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+b", 0),
          new OctiBotEngine.OpeningBookCandidate("53a+h", 0),
          new OctiBotEngine.OpeningBookCandidate("33+a", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -6975376627780370136L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", -140),
          new OctiBotEngine.OpeningBookCandidate("33a+c", -140),
          new OctiBotEngine.OpeningBookCandidate("33a+d", -280)),
      new OctiBotEngine.OpeningBookEntry(
          -6967628003024938215L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33d+a", 400),
          new OctiBotEngine.OpeningBookCandidate("33d+c", 400),
          new OctiBotEngine.OpeningBookCandidate("33d+b", 280)),
      new OctiBotEngine.OpeningBookEntry(
          -6965535374770608038L,
          8,
          new OctiBotEngine.OpeningBookCandidate("37+d", -2601),
          new OctiBotEngine.OpeningBookCandidate("57+h", -2601),
          new OctiBotEngine.OpeningBookCandidate("37+b", -2601)),
      new OctiBotEngine.OpeningBookEntry(
          -6953263020061154017L,
          8,
          new OctiBotEngine.OpeningBookCandidate("77+e", -140),
          new OctiBotEngine.OpeningBookCandidate("77+g", -140),
          new OctiBotEngine.OpeningBookCandidate("77+f", -140)),
      new OctiBotEngine.OpeningBookEntry(
          -6950337112946538097L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -260),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -260),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -380)),
      new OctiBotEngine.OpeningBookEntry(
          -6943597752797752521L,
          8,
          new OctiBotEngine.OpeningBookCandidate("77+e", 0),
          new OctiBotEngine.OpeningBookCandidate("77+g", 0),
          new OctiBotEngine.OpeningBookCandidate("77+f", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -6930792104075633019L,
          8,
          new OctiBotEngine.OpeningBookCandidate("52+h", 120),
          new OctiBotEngine.OpeningBookCandidate("42+a", 120),
          new OctiBotEngine.OpeningBookCandidate("52+g", -99)),
      new OctiBotEngine.OpeningBookEntry(
          -6923861403247457220L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33d+a", -280),
          new OctiBotEngine.OpeningBookCandidate("33d+c", -280),
          new OctiBotEngine.OpeningBookCandidate("33d+b", -400)),
      new OctiBotEngine.OpeningBookEntry(
          -6920658712117046243L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -800),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -800),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -920)),
      new OctiBotEngine.OpeningBookEntry(
          -6919501019457419123L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", 0),
          new OctiBotEngine.OpeningBookCandidate("33a+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33a+d", -140)),
      new OctiBotEngine.OpeningBookEntry(
          -6917122941066157995L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", 260),
          new OctiBotEngine.OpeningBookCandidate("33b+c", 260),
          new OctiBotEngine.OpeningBookCandidate("33b+d", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -6912110043475825529L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", 0),
          new OctiBotEngine.OpeningBookCandidate("33c+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33c+d", -140)),
      new OctiBotEngine.OpeningBookEntry(
          -6905206509043328677L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33h+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33h+b", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -6904092366216620081L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -260),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -260),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -380)),
      new OctiBotEngine.OpeningBookEntry(
          -6902750231660911481L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", -400),
          new OctiBotEngine.OpeningBookCandidate("33b+c", -400),
          new OctiBotEngine.OpeningBookCandidate("33b+d", -660)),
      new OctiBotEngine.OpeningBookEntry(
          -6889468076633968028L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+a", 245),
          new OctiBotEngine.OpeningBookCandidate("53h+a", 245),
          new OctiBotEngine.OpeningBookCandidate("33+b", 125)),
      new OctiBotEngine.OpeningBookEntry(
          -6877762930383191092L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+a", -163),
          new OctiBotEngine.OpeningBookCandidate("53+h", -163),
          new OctiBotEngine.OpeningBookCandidate("33b+a", -318)),
      new OctiBotEngine.OpeningBookEntry(
          -6877578608050106610L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+b", 400),
          new OctiBotEngine.OpeningBookCandidate("53+h", 400),
          new OctiBotEngine.OpeningBookCandidate("53+a", 400)),
      new OctiBotEngine.OpeningBookEntry(
          -6870734944110458810L,
          8,
          new OctiBotEngine.OpeningBookCandidate("37+e", -2360),
          new OctiBotEngine.OpeningBookCandidate("77+f", -2360),
          new OctiBotEngine.OpeningBookCandidate("57d-66", -2360)),
      new OctiBotEngine.OpeningBookEntry(
          -6866081512957697764L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1437),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1437),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1437)),
      new OctiBotEngine.OpeningBookEntry(
          -6857289488068305262L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+a", -155),
          new OctiBotEngine.OpeningBookCandidate("73a+h", -155),
          new OctiBotEngine.OpeningBookCandidate("53b+a", -155)),
      new OctiBotEngine.OpeningBookEntry(
          -6853132404550883491L,
          8,
          new OctiBotEngine.OpeningBookCandidate("77+e", 260),
          new OctiBotEngine.OpeningBookCandidate("77+g", 260),
          new OctiBotEngine.OpeningBookCandidate("77+f", 260)),
      new OctiBotEngine.OpeningBookEntry(
          -6844640370961362615L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+b", 30),
          new OctiBotEngine.OpeningBookCandidate("73+a", 30),
          new OctiBotEngine.OpeningBookCandidate("53ah-44", 30)),
      new OctiBotEngine.OpeningBookEntry(
          -6836641755859478912L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+h", -299),
          new OctiBotEngine.OpeningBookCandidate("33+a", -299),
          new OctiBotEngine.OpeningBookCandidate("53b+a", -299)),
      new OctiBotEngine.OpeningBookEntry(
          -6829695010063437813L,
          8,
          new OctiBotEngine.OpeningBookCandidate("77+f", -2480),
          new OctiBotEngine.OpeningBookCandidate("57+e", -2480),
          new OctiBotEngine.OpeningBookCandidate("57+g", -2880)),
      new OctiBotEngine.OpeningBookEntry(
          -6826056828768693792L,
          8,
          new OctiBotEngine.OpeningBookCandidate("77+e", 0),
          new OctiBotEngine.OpeningBookCandidate("77+g", 0),
          new OctiBotEngine.OpeningBookCandidate("77+f", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -6822425631503797773L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+a", -43),
          new OctiBotEngine.OpeningBookCandidate("53+h", -43),
          new OctiBotEngine.OpeningBookCandidate("33b+a", -318)),
      new OctiBotEngine.OpeningBookEntry(
          -6816951876615301278L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+a", 0),
          new OctiBotEngine.OpeningBookCandidate("53+b", 0),
          new OctiBotEngine.OpeningBookCandidate("73h+a", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -6816594115582236728L,
          8,
          new OctiBotEngine.OpeningBookCandidate("77+e", -140),
          new OctiBotEngine.OpeningBookCandidate("77+g", -140),
          new OctiBotEngine.OpeningBookCandidate("77+f", -140)),
      new OctiBotEngine.OpeningBookEntry(
          -6815136056970649779L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33d+a", -140),
          new OctiBotEngine.OpeningBookCandidate("33d+c", -140),
          new OctiBotEngine.OpeningBookCandidate("33d+b", -260)),
      new OctiBotEngine.OpeningBookEntry(
          -6800083264463595800L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33d+a", -280),
          new OctiBotEngine.OpeningBookCandidate("33d+c", -280),
          new OctiBotEngine.OpeningBookCandidate("33d+b", -400)),
      new OctiBotEngine.OpeningBookEntry(
          -6795112013040735603L,
          8,
          new OctiBotEngine.OpeningBookCandidate("57+f", -2632),
          new OctiBotEngine.OpeningBookCandidate("37+d", -2632),
          new OctiBotEngine.OpeningBookCandidate("37+e", -2632)),
      new OctiBotEngine.OpeningBookEntry(
          -6777997358430482972L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+b", -120),
          new OctiBotEngine.OpeningBookCandidate("53h-44", -120),
          new OctiBotEngine.OpeningBookCandidate("53h+a", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -6752988501362654942L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1577),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1577),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1577)),
      new OctiBotEngine.OpeningBookEntry(
          -6750482533355355567L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1837),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1837),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1837)),
      new OctiBotEngine.OpeningBookEntry(
          -6738185506784252710L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+h", -419),
          new OctiBotEngine.OpeningBookCandidate("73+a", -419),
          new OctiBotEngine.OpeningBookCandidate("33h+a", -419)),
      new OctiBotEngine.OpeningBookEntry(
          -6736906705148367413L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", 140),
          new OctiBotEngine.OpeningBookCandidate("33b+c", 140),
          new OctiBotEngine.OpeningBookCandidate("33b+d", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -6734946780220826913L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+a", -620),
          new OctiBotEngine.OpeningBookCandidate("53+b", -620),
          new OctiBotEngine.OpeningBookCandidate("73a+h", -620)),
      new OctiBotEngine.OpeningBookEntry(
          -6725913375534447058L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -400),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -400),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -520)),
      new OctiBotEngine.OpeningBookEntry(
          -6722751893303478938L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", 540),
          new OctiBotEngine.OpeningBookCandidate("33b+c", 540),
          new OctiBotEngine.OpeningBookCandidate("33b+d", 280)),
      new OctiBotEngine.OpeningBookEntry(
          -6714704284985517941L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+h", -650),
          new OctiBotEngine.OpeningBookCandidate("33a+b", -650),
          new OctiBotEngine.OpeningBookCandidate("53+a", -700)),
      new OctiBotEngine.OpeningBookEntry(
          -6713047118925143760L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", 120),
          new OctiBotEngine.OpeningBookCandidate("33h+c", 120),
          new OctiBotEngine.OpeningBookCandidate("33h+b", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -6710426129132508544L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", -630),
          new OctiBotEngine.OpeningBookCandidate("53h+b", -1230),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1230)),
      new OctiBotEngine.OpeningBookEntry(
          -6705026342428885339L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33h+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33h+b", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -6703015460394596873L,
          8,
          new OctiBotEngine.OpeningBookCandidate("37+c", -1577),
          new OctiBotEngine.OpeningBookCandidate("37+e", -1577),
          new OctiBotEngine.OpeningBookCandidate("37+d", -1577)),
      new OctiBotEngine.OpeningBookEntry(
          -6695781874950356005L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33d+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33d+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33d+b", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -6690296296307564226L,
          8,
          new OctiBotEngine.OpeningBookCandidate("77+f", -2333),
          new OctiBotEngine.OpeningBookCandidate("37+d", -2453),
          new OctiBotEngine.OpeningBookCandidate("37+e", -2632)),
      new OctiBotEngine.OpeningBookEntry(
          -6679010787778582434L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1577),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1577),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1577)),
      new OctiBotEngine.OpeningBookEntry(
          -6671783949403966041L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", 0),
          new OctiBotEngine.OpeningBookCandidate("33a+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33a+d", -140)),
      new OctiBotEngine.OpeningBookEntry(
          -6670660435490136458L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1437),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1437),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1437)),
      new OctiBotEngine.OpeningBookEntry(
          -6652568011224432053L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", -140),
          new OctiBotEngine.OpeningBookCandidate("33h+c", -140),
          new OctiBotEngine.OpeningBookCandidate("33h+b", -260)),
      new OctiBotEngine.OpeningBookEntry(
          -6643643779100422334L,
          8,
          new OctiBotEngine.OpeningBookCandidate("57+d", -4140),
          new OctiBotEngine.OpeningBookCandidate("77+f", -4140),
          new OctiBotEngine.OpeningBookCandidate("57+f", -4140)),
      new OctiBotEngine.OpeningBookEntry(
          -6643218077782105470L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", 400),
          new OctiBotEngine.OpeningBookCandidate("33a+c", 400),
          new OctiBotEngine.OpeningBookCandidate("33a+d", 260)),
      new OctiBotEngine.OpeningBookEntry(
          -6629776574622840551L,
          8,
          new OctiBotEngine.OpeningBookCandidate("42+a", -461),
          new OctiBotEngine.OpeningBookCandidate("52+h", -461),
          new OctiBotEngine.OpeningBookCandidate("32b-43", -620)),
      new OctiBotEngine.OpeningBookEntry(
          -6626398909051830491L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", 540),
          new OctiBotEngine.OpeningBookCandidate("33b+c", 540),
          new OctiBotEngine.OpeningBookCandidate("33b+d", 280)),
      new OctiBotEngine.OpeningBookEntry(
          -6623888123401231579L,
          8,
          new OctiBotEngine.OpeningBookCandidate("57+f", -2752),
          new OctiBotEngine.OpeningBookCandidate("37+d", -2752),
          new OctiBotEngine.OpeningBookCandidate("57+e", -2752)),
      new OctiBotEngine.OpeningBookEntry(
          -6609041229225323292L,
          8,
          new OctiBotEngine.OpeningBookCandidate("32+a", 912),
          new OctiBotEngine.OpeningBookCandidate("22+b", 912),
          new OctiBotEngine.OpeningBookCandidate("52+a", 860)),
      new OctiBotEngine.OpeningBookEntry(
          -6606222492905622814L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", 140),
          new OctiBotEngine.OpeningBookCandidate("33c+a", 140),
          new OctiBotEngine.OpeningBookCandidate("33c+d", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -6606186573235557705L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", 400),
          new OctiBotEngine.OpeningBookCandidate("33c+a", 400),
          new OctiBotEngine.OpeningBookCandidate("33c+d", 260)),
      new OctiBotEngine.OpeningBookEntry(
          -6601151135263802850L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+b", 0),
          new OctiBotEngine.OpeningBookCandidate("53a+h", 0),
          new OctiBotEngine.OpeningBookCandidate("33+a", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -6600697250644230810L,
          8,
          new OctiBotEngine.OpeningBookCandidate("52+h", 1140),
          new OctiBotEngine.OpeningBookCandidate("32b+c", 561),
          new OctiBotEngine.OpeningBookCandidate("32b+h", 13)),
      new OctiBotEngine.OpeningBookEntry(
          -6596300418306120301L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33d+a", 120),
          new OctiBotEngine.OpeningBookCandidate("33d+c", 120),
          new OctiBotEngine.OpeningBookCandidate("33d+b", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -6588332227470310329L,
          8,
          new OctiBotEngine.OpeningBookCandidate("37+d", -2453),
          new OctiBotEngine.OpeningBookCandidate("57+e", -2453),
          new OctiBotEngine.OpeningBookCandidate("57+f", -2651)),
      new OctiBotEngine.OpeningBookEntry(
          -6578329047923588323L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -260),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -260),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -380)),
      new OctiBotEngine.OpeningBookEntry(
          -6577854184707036897L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1577),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1577),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1577)),
      new OctiBotEngine.OpeningBookEntry(
          -6575619565830192142L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", 280),
          new OctiBotEngine.OpeningBookCandidate("33a+c", 280),
          new OctiBotEngine.OpeningBookCandidate("33a+d", 140)),
      new OctiBotEngine.OpeningBookEntry(
          -6569986888155583168L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", -260),
          new OctiBotEngine.OpeningBookCandidate("33a+c", -260),
          new OctiBotEngine.OpeningBookCandidate("33a+d", -400)),
      new OctiBotEngine.OpeningBookEntry(
          -6558984315339196912L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -400),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -400),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -520)),
      new OctiBotEngine.OpeningBookEntry(
          -6553372000429926823L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", 540),
          new OctiBotEngine.OpeningBookCandidate("33c+a", 540),
          new OctiBotEngine.OpeningBookCandidate("33c+d", 400)),
      new OctiBotEngine.OpeningBookEntry(
          -6552810844437187908L,
          8,
          new OctiBotEngine.OpeningBookCandidate("22+b", -179),
          new OctiBotEngine.OpeningBookCandidate("42h-33", -195),
          new OctiBotEngine.OpeningBookCandidate("52+h", -217)),
      new OctiBotEngine.OpeningBookEntry(
          -6550932897429787866L,
          8,
          new OctiBotEngine.OpeningBookCandidate("37+d", -2721),
          new OctiBotEngine.OpeningBookCandidate("57+h", -2721),
          new OctiBotEngine.OpeningBookCandidate("37+b", -2721)),
      new OctiBotEngine.OpeningBookEntry(
          -6546142638025041455L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53h+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33+b", 0),
          new OctiBotEngine.OpeningBookCandidate("53h-44", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -6544894554291366512L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+a", -1010),
          new OctiBotEngine.OpeningBookCandidate("73h+a", -1010),
          new OctiBotEngine.OpeningBookCandidate("33+b", -1010)),
      new OctiBotEngine.OpeningBookEntry(
          -6537491995915929594L,
          8,
          new OctiBotEngine.OpeningBookCandidate("42+h", -841),
          new OctiBotEngine.OpeningBookCandidate("42+b", -1601),
          new OctiBotEngine.OpeningBookCandidate("32+b", -1884)),
      new OctiBotEngine.OpeningBookEntry(
          -6533025365183046754L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", 140),
          new OctiBotEngine.OpeningBookCandidate("33b+c", 140),
          new OctiBotEngine.OpeningBookCandidate("33b+d", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -6525712977512699506L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+a", -419),
          new OctiBotEngine.OpeningBookCandidate("73+a", -419),
          new OctiBotEngine.OpeningBookCandidate("53+b", -419)),
      new OctiBotEngine.OpeningBookEntry(
          -6525605080953076121L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1437),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1437),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1437)),
      new OctiBotEngine.OpeningBookEntry(
          -6520422175744270379L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", 400),
          new OctiBotEngine.OpeningBookCandidate("33h+c", 400),
          new OctiBotEngine.OpeningBookCandidate("33h+b", 280)),
      new OctiBotEngine.OpeningBookEntry(
          -6507559220939962504L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33h+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33h+b", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -6505689273508528621L,
          8,
          new OctiBotEngine.OpeningBookCandidate("57+e", -2213),
          new OctiBotEngine.OpeningBookCandidate("37+d", -2213),
          new OctiBotEngine.OpeningBookCandidate("57+f", -2213)),
      new OctiBotEngine.OpeningBookEntry(
          -6491175635928121357L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -120),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -120),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -240)),
      new OctiBotEngine.OpeningBookEntry(
          -6490275964165697420L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+b", 400),
          new OctiBotEngine.OpeningBookCandidate("33+a", 400),
          new OctiBotEngine.OpeningBookCandidate("53h+a", 400)),
      new OctiBotEngine.OpeningBookEntry(
          -6483044889903376850L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -540),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -540),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -660)),
      new OctiBotEngine.OpeningBookEntry(
          -6481938877100504386L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", -260),
          new OctiBotEngine.OpeningBookCandidate("33a+c", -260),
          new OctiBotEngine.OpeningBookCandidate("33a+d", -400)),
      new OctiBotEngine.OpeningBookEntry(
          -6473549794697403980L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", -260),
          new OctiBotEngine.OpeningBookCandidate("33b+c", -260),
          new OctiBotEngine.OpeningBookCandidate("33b+d", -520)),
      new OctiBotEngine.OpeningBookEntry(
          -6471945060398282019L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33d+a", 120),
          new OctiBotEngine.OpeningBookCandidate("33d+c", 120),
          new OctiBotEngine.OpeningBookCandidate("33d+b", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -6467042404866502934L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+b", 0),
          new OctiBotEngine.OpeningBookCandidate("53+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33+a", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -6456044708652702708L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", 0),
          new OctiBotEngine.OpeningBookCandidate("33a+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33a+d", -140)),
      new OctiBotEngine.OpeningBookEntry(
          -6451151069707519932L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53h+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33+b", 0),
          new OctiBotEngine.OpeningBookCandidate("53h-44", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -6447087865941862025L,
          8,
          new OctiBotEngine.OpeningBookCandidate("57+d", -2632),
          new OctiBotEngine.OpeningBookCandidate("77+f", -2632),
          new OctiBotEngine.OpeningBookCandidate("77+e", -2632)),
      new OctiBotEngine.OpeningBookEntry(
          -6446749199683133960L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33d+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33d+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33d+b", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -6442947803327079028L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -260),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -260),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -380)),
      new OctiBotEngine.OpeningBookEntry(
          -6442063907901493593L,
          8,
          new OctiBotEngine.OpeningBookCandidate("32+a", -72),
          new OctiBotEngine.OpeningBookCandidate("42+h", -72),
          new OctiBotEngine.OpeningBookCandidate("42+a", -179)),
      new OctiBotEngine.OpeningBookEntry(
          -6440717650797681613L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+b", -440),
          new OctiBotEngine.OpeningBookCandidate("33+a", -440),
          new OctiBotEngine.OpeningBookCandidate("33+b", -560)),
      new OctiBotEngine.OpeningBookEntry(
          -6435736065199910180L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", 0),
          new OctiBotEngine.OpeningBookCandidate("33c+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33c+d", -140)),
      new OctiBotEngine.OpeningBookEntry(
          -6432309843217073330L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+h", 400),
          new OctiBotEngine.OpeningBookCandidate("33+a", 400),
          new OctiBotEngine.OpeningBookCandidate("64b+a", 400)),
      new OctiBotEngine.OpeningBookEntry(
          -6420127279567596406L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+a", -163),
          new OctiBotEngine.OpeningBookCandidate("73+h", -163),
          new OctiBotEngine.OpeningBookCandidate("53ab-64", -163)),
      new OctiBotEngine.OpeningBookEntry(
          -6412548844520074677L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", -280),
          new OctiBotEngine.OpeningBookCandidate("33h+c", -280),
          new OctiBotEngine.OpeningBookCandidate("33h+b", -400)),
      new OctiBotEngine.OpeningBookEntry(
          -6411298878368413672L,
          8,
          new OctiBotEngine.OpeningBookCandidate("57+d", -2480),
          new OctiBotEngine.OpeningBookCandidate("37+e", -2480),
          new OctiBotEngine.OpeningBookCandidate("37+d", -2600)),
      new OctiBotEngine.OpeningBookEntry(
          -6400823476914803774L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", 140),
          new OctiBotEngine.OpeningBookCandidate("33a+c", 140),
          new OctiBotEngine.OpeningBookCandidate("33a+d", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -6397366960541477223L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", -140),
          new OctiBotEngine.OpeningBookCandidate("33h+c", -140),
          new OctiBotEngine.OpeningBookCandidate("33h+b", -260)),
      new OctiBotEngine.OpeningBookEntry(
          -6394701470385419144L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1317),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1317),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1317)),
      new OctiBotEngine.OpeningBookEntry(
          -6389254423982364371L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+a", 520),
          new OctiBotEngine.OpeningBookCandidate("53a+b", 520),
          new OctiBotEngine.OpeningBookCandidate("73h+a", 520)),
      new OctiBotEngine.OpeningBookEntry(
          -6379933782025359203L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+a", -610),
          new OctiBotEngine.OpeningBookCandidate("73+h", -610),
          new OctiBotEngine.OpeningBookCandidate("53+h", -690)),
      new OctiBotEngine.OpeningBookEntry(
          -6379057626223605214L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+b", 0),
          new OctiBotEngine.OpeningBookCandidate("73+a", 0),
          new OctiBotEngine.OpeningBookCandidate("44h+a", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -6374087926110389555L,
          8,
          new OctiBotEngine.OpeningBookCandidate("42+h", -407),
          new OctiBotEngine.OpeningBookCandidate("32b+a", -407),
          new OctiBotEngine.OpeningBookCandidate("32b-43", -1248)),
      new OctiBotEngine.OpeningBookEntry(
          -6372811897023513504L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", -140),
          new OctiBotEngine.OpeningBookCandidate("33b+c", -140),
          new OctiBotEngine.OpeningBookCandidate("33b+d", -400)),
      new OctiBotEngine.OpeningBookEntry(
          -6357434208597023893L,
          8,
          new OctiBotEngine.OpeningBookCandidate("77+e", -140),
          new OctiBotEngine.OpeningBookCandidate("77+g", -140),
          new OctiBotEngine.OpeningBookCandidate("77+f", -140)),
      new OctiBotEngine.OpeningBookEntry(
          -6338111572222022922L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", 140),
          new OctiBotEngine.OpeningBookCandidate("33b+c", 140),
          new OctiBotEngine.OpeningBookCandidate("33b+d", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -6337882102382722556L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+a", -299),
          new OctiBotEngine.OpeningBookCandidate("73+a", -299),
          new OctiBotEngine.OpeningBookCandidate("53+b", -299)),
      new OctiBotEngine.OpeningBookEntry(
          -6330850664242078356L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -660),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -660),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -780)),
      new OctiBotEngine.OpeningBookEntry(
          -6329717782274735620L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", -140),
          new OctiBotEngine.OpeningBookCandidate("33a+c", -140),
          new OctiBotEngine.OpeningBookCandidate("33a+d", -280)),
      new OctiBotEngine.OpeningBookEntry(
          -6325675122064038667L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+a", -155),
          new OctiBotEngine.OpeningBookCandidate("33+b", -155),
          new OctiBotEngine.OpeningBookCandidate("53h+a", -163)),
      new OctiBotEngine.OpeningBookEntry(
          -6320714421297974306L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -400),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -400),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -520)),
      new OctiBotEngine.OpeningBookEntry(
          -6317889242457905874L,
          8,
          new OctiBotEngine.OpeningBookCandidate("37+e!", 2930),
          new OctiBotEngine.OpeningBookCandidate("37+g!", -1710),
          new OctiBotEngine.OpeningBookCandidate("37+c!", -1850)),
      new OctiBotEngine.OpeningBookEntry(
          -6316808839433256589L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1437),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1437),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1437)),
      new OctiBotEngine.OpeningBookEntry(
          -6310312969764257382L,
          8,
          new OctiBotEngine.OpeningBookCandidate("42+a", -2439),
          new OctiBotEngine.OpeningBookCandidate("32+a", -2439),
          new OctiBotEngine.OpeningBookCandidate("42+h", -2439)),
      new OctiBotEngine.OpeningBookEntry(
          -6304564300812594978L,
          8,
          new OctiBotEngine.OpeningBookCandidate("37+d", -2333),
          new OctiBotEngine.OpeningBookCandidate("77+f", -2453),
          new OctiBotEngine.OpeningBookCandidate("57e+f", -2608)),
      new OctiBotEngine.OpeningBookEntry(
          -6304254250771334533L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -260),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -260),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -380)),
      new OctiBotEngine.OpeningBookEntry(
          -6301527655221225058L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", -120),
          new OctiBotEngine.OpeningBookCandidate("33c+a", -120),
          new OctiBotEngine.OpeningBookCandidate("33c+d", -260)),
      new OctiBotEngine.OpeningBookEntry(
          -6288068725228274061L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+h", -1540),
          new OctiBotEngine.OpeningBookCandidate("33a+b", -1540),
          new OctiBotEngine.OpeningBookCandidate("53+b", -1540)),
      new OctiBotEngine.OpeningBookEntry(
          -6281470202146208324L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+a", -90),
          new OctiBotEngine.OpeningBookCandidate("53b+a", -90),
          new OctiBotEngine.OpeningBookCandidate("53b-64", -90)),
      new OctiBotEngine.OpeningBookEntry(
          -6277883087029569748L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", 140),
          new OctiBotEngine.OpeningBookCandidate("33c+a", 140),
          new OctiBotEngine.OpeningBookCandidate("33c+d", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -6275754843755356735L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1717),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1717),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1717)),
      new OctiBotEngine.OpeningBookEntry(
          -6273855898044508983L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -800),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -800),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -920)),
      new OctiBotEngine.OpeningBookEntry(
          -6265225384981822582L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", 140),
          new OctiBotEngine.OpeningBookCandidate("33c+a", 140),
          new OctiBotEngine.OpeningBookCandidate("33c+d", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -6250829073235624616L,
          8,
          new OctiBotEngine.OpeningBookCandidate("46+f", -3382),
          new OctiBotEngine.OpeningBookCandidate("26+d", -3382),
          new OctiBotEngine.OpeningBookCandidate("46+e", -4673)),
      new OctiBotEngine.OpeningBookEntry(
          -6245524412685344121L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", 400),
          new OctiBotEngine.OpeningBookCandidate("33a+c", 400),
          new OctiBotEngine.OpeningBookCandidate("33a+d", 260)),
      new OctiBotEngine.OpeningBookEntry(
          -6245261627025331491L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+b", -120),
          new OctiBotEngine.OpeningBookCandidate("53+h", -120),
          new OctiBotEngine.OpeningBookCandidate("53+a", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -6229733566613098270L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", -120),
          new OctiBotEngine.OpeningBookCandidate("33b+c", -120),
          new OctiBotEngine.OpeningBookCandidate("33b+d", -380)),
      new OctiBotEngine.OpeningBookEntry(
          -6223427824519465507L,
          8,
          new OctiBotEngine.OpeningBookCandidate("46+f", -3502),
          new OctiBotEngine.OpeningBookCandidate("26+d", -3502),
          new OctiBotEngine.OpeningBookCandidate("36e+d", -3976)),
      new OctiBotEngine.OpeningBookEntry(
          -6221704118134567188L,
          8,
          new OctiBotEngine.OpeningBookCandidate("36+d", -4010),
          new OctiBotEngine.OpeningBookCandidate("36+f", -4440),
          new OctiBotEngine.OpeningBookCandidate("46+e", -4796)),
      new OctiBotEngine.OpeningBookEntry(
          -6217315444136435409L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1577),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1577),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1577)),
      new OctiBotEngine.OpeningBookEntry(
          -6209214344107015706L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1837),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1837),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1837)),
      new OctiBotEngine.OpeningBookEntry(
          -6204453949506296639L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+h", -441),
          new OctiBotEngine.OpeningBookCandidate("33+b", -441),
          new OctiBotEngine.OpeningBookCandidate("33+a", -542)),
      new OctiBotEngine.OpeningBookEntry(
          -6199733967603435570L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1977),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1977),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1977)),
      new OctiBotEngine.OpeningBookEntry(
          -6199169230245613715L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", 539),
          new OctiBotEngine.OpeningBookCandidate("53h-44", 539),
          new OctiBotEngine.OpeningBookCandidate("73+a", 539)),
      new OctiBotEngine.OpeningBookEntry(
          -6180825678237593390L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", 140),
          new OctiBotEngine.OpeningBookCandidate("33c+a", 140),
          new OctiBotEngine.OpeningBookCandidate("33c+d", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -6175684945020094736L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33f+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -6172947797279539616L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", -400),
          new OctiBotEngine.OpeningBookCandidate("33c+a", -400),
          new OctiBotEngine.OpeningBookCandidate("33c+d", -540)),
      new OctiBotEngine.OpeningBookEntry(
          -6164714194740251040L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33b+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33b+d", -260)),
      new OctiBotEngine.OpeningBookEntry(
          -6159760494831672650L,
          8,
          new OctiBotEngine.OpeningBookCandidate("32+b", -1247),
          new OctiBotEngine.OpeningBookCandidate("32+h", -1247),
          new OctiBotEngine.OpeningBookCandidate("22a+b", -1875)),
      new OctiBotEngine.OpeningBookEntry(
          -6145147896138448955L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", 140),
          new OctiBotEngine.OpeningBookCandidate("33b+c", 140),
          new OctiBotEngine.OpeningBookCandidate("33b+d", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -6136712254768913982L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", 0),
          new OctiBotEngine.OpeningBookCandidate("33a+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33a+d", -140)),
      new OctiBotEngine.OpeningBookEntry(
          -6129738582348146881L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -155),
          new OctiBotEngine.OpeningBookCandidate("33b+a", -155),
          new OctiBotEngine.OpeningBookCandidate("53h+a", -163)),
      new OctiBotEngine.OpeningBookEntry(
          -6118199446253514165L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -120),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -120),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -240)),
      new OctiBotEngine.OpeningBookEntry(
          -6114427139751638265L,
          8,
          new OctiBotEngine.OpeningBookCandidate("77+e", 0),
          new OctiBotEngine.OpeningBookCandidate("77+g", 0),
          new OctiBotEngine.OpeningBookCandidate("77+f", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -6107241301096859218L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", 140),
          new OctiBotEngine.OpeningBookCandidate("33b+c", 140),
          new OctiBotEngine.OpeningBookCandidate("33b+d", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -6106550646329531262L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+h", 900),
          new OctiBotEngine.OpeningBookCandidate("53b-64", 900),
          new OctiBotEngine.OpeningBookCandidate("53b+a", 900)),
      new OctiBotEngine.OpeningBookEntry(
          -6094955126438406809L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1177),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1177),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1177)),
      new OctiBotEngine.OpeningBookEntry(
          -6089166432470700963L,
          8,
          new OctiBotEngine.OpeningBookCandidate("22+b", 880),
          new OctiBotEngine.OpeningBookCandidate("42+h", 880),
          new OctiBotEngine.OpeningBookCandidate("42+a", 240)),
      new OctiBotEngine.OpeningBookEntry(
          -6070853242271410503L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", 140),
          new OctiBotEngine.OpeningBookCandidate("33c+a", 140),
          new OctiBotEngine.OpeningBookCandidate("33c+d", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -6065583421396582179L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33d+a", 260),
          new OctiBotEngine.OpeningBookCandidate("33d+c", 260),
          new OctiBotEngine.OpeningBookCandidate("33d+b", 140)),
      new OctiBotEngine.OpeningBookEntry(
          -6060774668868623656L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+h", 0),
          new OctiBotEngine.OpeningBookCandidate("53b+a", 0),
          new OctiBotEngine.OpeningBookCandidate("73+a", -690)),
      new OctiBotEngine.OpeningBookEntry(
          -6059683213878934741L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33b+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33b+d", -260)),
      new OctiBotEngine.OpeningBookEntry(
          -6057071189040100938L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1037),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1037),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1037)),
      new OctiBotEngine.OpeningBookEntry(
          -6056456161419664460L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", 0),
          new OctiBotEngine.OpeningBookCandidate("33c+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33c+d", -140)),
      new OctiBotEngine.OpeningBookEntry(
          -6055601343384306784L,
          8,
          new OctiBotEngine.OpeningBookCandidate("42+h", -3438),
          new OctiBotEngine.OpeningBookCandidate("32+a", -3438),
          new OctiBotEngine.OpeningBookCandidate("42+a", -3438)),
      new OctiBotEngine.OpeningBookEntry(
          -6053958370575830275L,
          8,
          new OctiBotEngine.OpeningBookCandidate("77+f", -2841),
          new OctiBotEngine.OpeningBookCandidate("57+b", -2841),
          new OctiBotEngine.OpeningBookCandidate("77+h", -2841)),
      new OctiBotEngine.OpeningBookEntry(
          -6051672625305465039L,
          8,
          new OctiBotEngine.OpeningBookCandidate("77+e", 400),
          new OctiBotEngine.OpeningBookCandidate("77+g", 400),
          new OctiBotEngine.OpeningBookCandidate("77+f", 400)),
      new OctiBotEngine.OpeningBookEntry(
          -6047435100068598675L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+b", 120),
          new OctiBotEngine.OpeningBookCandidate("53ah-44", 120),
          new OctiBotEngine.OpeningBookCandidate("73+a", 120)),
      new OctiBotEngine.OpeningBookEntry(
          -6044458980151063486L,
          8,
          new OctiBotEngine.OpeningBookCandidate("77+e", 140),
          new OctiBotEngine.OpeningBookCandidate("77+g", 140),
          new OctiBotEngine.OpeningBookCandidate("77+f", 140)),
      new OctiBotEngine.OpeningBookEntry(
          -6038285152139807662L,
          8,
          new OctiBotEngine.OpeningBookCandidate("37+e", -2752),
          new OctiBotEngine.OpeningBookCandidate("77+e", -2752),
          new OctiBotEngine.OpeningBookCandidate("77+f", -2752)),
      new OctiBotEngine.OpeningBookEntry(
          -6031641802541395631L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -777),
          new OctiBotEngine.OpeningBookCandidate("73+g", -777),
          new OctiBotEngine.OpeningBookCandidate("73+h", -777)),
      new OctiBotEngine.OpeningBookEntry(
          -6028582046837290640L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1297),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1297),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1297)),
      new OctiBotEngine.OpeningBookEntry(
          -6024509719214954711L,
          8,
          new OctiBotEngine.OpeningBookCandidate("42+h", 740),
          new OctiBotEngine.OpeningBookCandidate("42+g", 340),
          new OctiBotEngine.OpeningBookCandidate("42+a", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -6020028012034266554L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+a", 0),
          new OctiBotEngine.OpeningBookCandidate("53+b", 0),
          new OctiBotEngine.OpeningBookCandidate("33a+b", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -6014826302793068036L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", 0),
          new OctiBotEngine.OpeningBookCandidate("33a+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33a+d", -140)),
      new OctiBotEngine.OpeningBookEntry(
          -6009594605321042752L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", 260),
          new OctiBotEngine.OpeningBookCandidate("33h+c", 260),
          new OctiBotEngine.OpeningBookCandidate("33h+b", 140)),
      new OctiBotEngine.OpeningBookEntry(
          -6003664025901143947L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", -140),
          new OctiBotEngine.OpeningBookCandidate("33h+c", -140),
          new OctiBotEngine.OpeningBookCandidate("33h+b", -260)),
      new OctiBotEngine.OpeningBookEntry(
          -5990744941528811392L,
          8,
          new OctiBotEngine.OpeningBookCandidate("32+a", -228),
          new OctiBotEngine.OpeningBookCandidate("42h-33", -633),
          new OctiBotEngine.OpeningBookCandidate("22+b", -740)),
      new OctiBotEngine.OpeningBookEntry(
          -5969691740349032807L,
          8,
          new OctiBotEngine.OpeningBookCandidate("37+d", -2480),
          new OctiBotEngine.OpeningBookCandidate("57+f", -2480),
          new OctiBotEngine.OpeningBookCandidate("57+d", -3100)),
      new OctiBotEngine.OpeningBookEntry(
          -5962467533153004495L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", 0),
          new OctiBotEngine.OpeningBookCandidate("53+h", 0),
          new OctiBotEngine.OpeningBookCandidate("53+a", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -5960105878458437214L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", 540),
          new OctiBotEngine.OpeningBookCandidate("33c+a", 540),
          new OctiBotEngine.OpeningBookCandidate("33c+d", 400)),
      new OctiBotEngine.OpeningBookEntry(
          -5958587261268241100L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1037),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1037),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1037)),
      new OctiBotEngine.OpeningBookEntry(
          -5950180025559981284L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1177),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1177),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1177)),
      new OctiBotEngine.OpeningBookEntry(
          -5941647619672653321L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+a", -1010),
          new OctiBotEngine.OpeningBookCandidate("73h+a", -1010),
          new OctiBotEngine.OpeningBookCandidate("33+b", -1010)),
      new OctiBotEngine.OpeningBookEntry(
          -5936812743958757211L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33f+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -5936723939667771672L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+h", 0),
          new OctiBotEngine.OpeningBookCandidate("53+a", 0),
          new OctiBotEngine.OpeningBookCandidate("53+b", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -5931884012713018072L,
          8,
          new OctiBotEngine.OpeningBookCandidate("22+b", 0),
          new OctiBotEngine.OpeningBookCandidate("52+h", -2901),
          new OctiBotEngine.OpeningBookCandidate("32a+b", -2901)),
      new OctiBotEngine.OpeningBookEntry(
          -5917565317845110689L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+b", -364),
          new OctiBotEngine.OpeningBookCandidate("73a+h", -364),
          new OctiBotEngine.OpeningBookCandidate("53+a", -364)),
      new OctiBotEngine.OpeningBookEntry(
          -5917371018917743280L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33f+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -5916566623557437550L,
          8,
          new OctiBotEngine.OpeningBookCandidate("42+h", -1367),
          new OctiBotEngine.OpeningBookCandidate("42+b", -1410),
          new OctiBotEngine.OpeningBookCandidate("32+b", -3740)),
      new OctiBotEngine.OpeningBookEntry(
          -5913524503152695673L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", -140),
          new OctiBotEngine.OpeningBookCandidate("33c+a", -140),
          new OctiBotEngine.OpeningBookCandidate("33c+d", -280)),
      new OctiBotEngine.OpeningBookEntry(
          -5902225349574381059L,
          8,
          new OctiBotEngine.OpeningBookCandidate("57+f", -3100),
          new OctiBotEngine.OpeningBookCandidate("37e+d", -3100),
          new OctiBotEngine.OpeningBookCandidate("77+e", -3150)),
      new OctiBotEngine.OpeningBookEntry(
          -5893656341161737009L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", 0),
          new OctiBotEngine.OpeningBookCandidate("33a+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33a+d", -140)),
      new OctiBotEngine.OpeningBookEntry(
          -5892842473302426564L,
          8,
          new OctiBotEngine.OpeningBookCandidate("32+a", -1020),
          new OctiBotEngine.OpeningBookCandidate("42h-33", -1020),
          new OctiBotEngine.OpeningBookCandidate("42h+a", -1127)),
      new OctiBotEngine.OpeningBookEntry(
          -5885953054600984501L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", -280),
          new OctiBotEngine.OpeningBookCandidate("33h+c", -280),
          new OctiBotEngine.OpeningBookCandidate("33h+b", -400)),
      new OctiBotEngine.OpeningBookEntry(
          -5878834079664898440L,
          8,
          new OctiBotEngine.OpeningBookCandidate("36+d", -2882),
          new OctiBotEngine.OpeningBookCandidate("36+e", -2902),
          new OctiBotEngine.OpeningBookCandidate("26+d", -3714)),
      new OctiBotEngine.OpeningBookEntry(
          -5861299602609952434L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1437),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1437),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1437)),
      new OctiBotEngine.OpeningBookEntry(
          -5859372030347428517L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1317),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1317),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1317)),
      new OctiBotEngine.OpeningBookEntry(
          -5848190284479056904L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1577),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1577),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1577)),
      new OctiBotEngine.OpeningBookEntry(
          -5839652122398620208L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1437),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1437),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1437)),
      new OctiBotEngine.OpeningBookEntry(
          -5825200066670824103L,
          8,
          new OctiBotEngine.OpeningBookCandidate("42+h", -1319),
          new OctiBotEngine.OpeningBookCandidate("32b+a", -1319),
          new OctiBotEngine.OpeningBookCandidate("42+b", -1589)),
      new OctiBotEngine.OpeningBookEntry(
          -5821042512081221219L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33d+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33d+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33d+b", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -5816381306130066417L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33d+a", -540),
          new OctiBotEngine.OpeningBookCandidate("33d+c", -540),
          new OctiBotEngine.OpeningBookCandidate("33d+b", -660)),
      new OctiBotEngine.OpeningBookEntry(
          -5812615320391791570L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -540),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -540),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -660)),
      new OctiBotEngine.OpeningBookEntry(
          -5810881972784296879L,
          8,
          new OctiBotEngine.OpeningBookCandidate("46+e", -2782),
          new OctiBotEngine.OpeningBookCandidate("46+f", -3382),
          new OctiBotEngine.OpeningBookCandidate("26+d", -3382)),
      new OctiBotEngine.OpeningBookEntry(
          -5796864505735851452L,
          8,
          new OctiBotEngine.OpeningBookCandidate("42h+a", 0),
          new OctiBotEngine.OpeningBookCandidate("42h-33", 0),
          new OctiBotEngine.OpeningBookCandidate("42h+c", -438)),
      new OctiBotEngine.OpeningBookEntry(
          -5796344162353918279L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53a+h", 120),
          new OctiBotEngine.OpeningBookCandidate("73+a", 120),
          new OctiBotEngine.OpeningBookCandidate("33b+a", 120)),
      new OctiBotEngine.OpeningBookEntry(
          -5788914088012050033L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+a", 120),
          new OctiBotEngine.OpeningBookCandidate("53a+b", 120),
          new OctiBotEngine.OpeningBookCandidate("73h+a", 120)),
      new OctiBotEngine.OpeningBookEntry(
          -5785784952070846007L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", 660),
          new OctiBotEngine.OpeningBookCandidate("33c+a", 660),
          new OctiBotEngine.OpeningBookCandidate("33c+d", 520)),
      new OctiBotEngine.OpeningBookEntry(
          -5769508109723880680L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33d+a", -140),
          new OctiBotEngine.OpeningBookCandidate("33d+c", -140),
          new OctiBotEngine.OpeningBookCandidate("33d+b", -260)),
      new OctiBotEngine.OpeningBookEntry(
          -5768839965211573835L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1177),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1177),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1177)),
      new OctiBotEngine.OpeningBookEntry(
          -5760093112063319179L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1297),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1297),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1297)),
      new OctiBotEngine.OpeningBookEntry(
          -5758965238480336732L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", 140),
          new OctiBotEngine.OpeningBookCandidate("33a+c", 140),
          new OctiBotEngine.OpeningBookCandidate("33a+d", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -5750950427815180089L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33d+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33d+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33d+b", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -5750420063657814691L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1437),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1437),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1437)),
      new OctiBotEngine.OpeningBookEntry(
          -5742914637665267733L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1577),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1577),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1577)),
      new OctiBotEngine.OpeningBookEntry(
          -5741119770493518522L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -260),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -260),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -380)),
      new OctiBotEngine.OpeningBookEntry(
          -5740846426130368484L,
          8,
          new OctiBotEngine.OpeningBookCandidate("57+f", -2654),
          new OctiBotEngine.OpeningBookCandidate("37+d", -2654),
          new OctiBotEngine.OpeningBookCandidate("57+h", -2721)),
      new OctiBotEngine.OpeningBookEntry(
          -5730311550650404698L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+b", 0),
          new OctiBotEngine.OpeningBookCandidate("73h+a", 0),
          new OctiBotEngine.OpeningBookCandidate("53+a", -163)),
      new OctiBotEngine.OpeningBookEntry(
          -5725650036786903101L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -400),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -400),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -520)),
      new OctiBotEngine.OpeningBookEntry(
          -5723059345161216294L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+b", -840),
          new OctiBotEngine.OpeningBookCandidate("73a+h", -840),
          new OctiBotEngine.OpeningBookCandidate("53+a", -840)),
      new OctiBotEngine.OpeningBookEntry(
          -5701962135459650918L,
          8,
          new OctiBotEngine.OpeningBookCandidate("57+e", -3180),
          new OctiBotEngine.OpeningBookCandidate("77+f", -3180),
          new OctiBotEngine.OpeningBookCandidate("57+f", -3200)),
      new OctiBotEngine.OpeningBookEntry(
          -5697181702274723731L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+h", 0),
          new OctiBotEngine.OpeningBookCandidate("53+a", 0),
          new OctiBotEngine.OpeningBookCandidate("53+b", -560)),
      new OctiBotEngine.OpeningBookEntry(
          -5695374533766423983L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -660),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -660),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -780)),
      new OctiBotEngine.OpeningBookEntry(
          -5693881590230156876L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", 280),
          new OctiBotEngine.OpeningBookCandidate("33c+a", 280),
          new OctiBotEngine.OpeningBookCandidate("33c+d", 140)),
      new OctiBotEngine.OpeningBookEntry(
          -5690405872911530813L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+b", 0),
          new OctiBotEngine.OpeningBookCandidate("53+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33a+b", -610)),
      new OctiBotEngine.OpeningBookEntry(
          -5686467304680495344L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1037),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1037),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1037)),
      new OctiBotEngine.OpeningBookEntry(
          -5686272883157070574L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", 0),
          new OctiBotEngine.OpeningBookCandidate("33c+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33c+d", -140)),
      new OctiBotEngine.OpeningBookEntry(
          -5686126302839294669L,
          8,
          new OctiBotEngine.OpeningBookCandidate("42+a", -2425),
          new OctiBotEngine.OpeningBookCandidate("32b-43", -2425),
          new OctiBotEngine.OpeningBookCandidate("52g+b", -2425)),
      new OctiBotEngine.OpeningBookEntry(
          -5683299143847126638L,
          8,
          new OctiBotEngine.OpeningBookCandidate("22+b", 389),
          new OctiBotEngine.OpeningBookCandidate("42+h", 389),
          new OctiBotEngine.OpeningBookCandidate("32a+b", 249)),
      new OctiBotEngine.OpeningBookEntry(
          -5681165674669075325L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", 260),
          new OctiBotEngine.OpeningBookCandidate("33h+c", 260),
          new OctiBotEngine.OpeningBookCandidate("33h+b", 140)),
      new OctiBotEngine.OpeningBookEntry(
          -5672196974803768289L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", 540),
          new OctiBotEngine.OpeningBookCandidate("33a+c", 540),
          new OctiBotEngine.OpeningBookCandidate("33a+d", 400)),
      new OctiBotEngine.OpeningBookEntry(
          -5660243826384174520L,
          8,
          new OctiBotEngine.OpeningBookCandidate("37+d", -2333),
          new OctiBotEngine.OpeningBookCandidate("57+f", -2333),
          new OctiBotEngine.OpeningBookCandidate("57+e", -2333)),
      new OctiBotEngine.OpeningBookEntry(
          -5652032474625965146L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", -140),
          new OctiBotEngine.OpeningBookCandidate("33h+c", -140),
          new OctiBotEngine.OpeningBookCandidate("33h+b", -260)),
      new OctiBotEngine.OpeningBookEntry(
          -5651819519297421702L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", -260),
          new OctiBotEngine.OpeningBookCandidate("33b+c", -260),
          new OctiBotEngine.OpeningBookCandidate("33b+d", -520)),
      new OctiBotEngine.OpeningBookEntry(
          -5632379070908351699L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -260),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -260),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -380)),
      new OctiBotEngine.OpeningBookEntry(
          -5621416527736729400L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", 280),
          new OctiBotEngine.OpeningBookCandidate("33b+c", 280),
          new OctiBotEngine.OpeningBookCandidate("33b+d", 20)),
      new OctiBotEngine.OpeningBookEntry(
          -5618124918420561861L,
          8,
          new OctiBotEngine.OpeningBookCandidate("57+e!", -1290),
          new OctiBotEngine.OpeningBookCandidate("77+e!", -1426),
          new OctiBotEngine.OpeningBookCandidate("57+d", -1457)),
      new OctiBotEngine.OpeningBookEntry(
          -5614086969859513778L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33d+a", -280),
          new OctiBotEngine.OpeningBookCandidate("33d+c", -280),
          new OctiBotEngine.OpeningBookCandidate("33d+b", -400)),
      new OctiBotEngine.OpeningBookEntry(
          -5606446887439471254L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", 0),
          new OctiBotEngine.OpeningBookCandidate("33c+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33c+d", -140)),
      new OctiBotEngine.OpeningBookEntry(
          -5598406533021568776L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", -260),
          new OctiBotEngine.OpeningBookCandidate("33c+a", -260),
          new OctiBotEngine.OpeningBookCandidate("33c+d", -400)),
      new OctiBotEngine.OpeningBookEntry(
          -5595993994570605002L,
          8,
          new OctiBotEngine.OpeningBookCandidate("52+h", 760),
          new OctiBotEngine.OpeningBookCandidate("32+b", 760),
          new OctiBotEngine.OpeningBookCandidate("32+a", 120)),
      new OctiBotEngine.OpeningBookEntry(
          -5590735845940758280L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", 140),
          new OctiBotEngine.OpeningBookCandidate("33b+c", 140),
          new OctiBotEngine.OpeningBookCandidate("33b+d", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -5582854706356158069L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33d+a", 260),
          new OctiBotEngine.OpeningBookCandidate("33d+c", 260),
          new OctiBotEngine.OpeningBookCandidate("33d+b", 140)),
      new OctiBotEngine.OpeningBookEntry(
          -5580702185038191946L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+h", 0),
          new OctiBotEngine.OpeningBookCandidate("33+a", 0),
          new OctiBotEngine.OpeningBookCandidate("64b+a", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -5573608006375319521L,
          8,
          new OctiBotEngine.OpeningBookCandidate("32+a", 593),
          new OctiBotEngine.OpeningBookCandidate("42a+h", 593),
          new OctiBotEngine.OpeningBookCandidate("22a+b", 593)),
      new OctiBotEngine.OpeningBookEntry(
          -5562725146551324838L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", -140),
          new OctiBotEngine.OpeningBookCandidate("33a+c", -140),
          new OctiBotEngine.OpeningBookCandidate("33a+d", -280)),
      new OctiBotEngine.OpeningBookEntry(
          -5558942618839302390L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53a+b", 120),
          new OctiBotEngine.OpeningBookCandidate("73h+a", 120),
          new OctiBotEngine.OpeningBookCandidate("33+a", 120)),
      new OctiBotEngine.OpeningBookEntry(
          -5544788483202360109L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -260),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -260),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -380)),
      new OctiBotEngine.OpeningBookEntry(
          -5537872692375685322L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33b+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33b+d", -260)),
      new OctiBotEngine.OpeningBookEntry(
          -5527740537973892732L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", -260),
          new OctiBotEngine.OpeningBookCandidate("33b+c", -260),
          new OctiBotEngine.OpeningBookCandidate("33b+d", -520)),
      new OctiBotEngine.OpeningBookEntry(
          -5518220809486110066L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", -260),
          new OctiBotEngine.OpeningBookCandidate("33a+c", -260),
          new OctiBotEngine.OpeningBookCandidate("33a+d", -400)),
      new OctiBotEngine.OpeningBookEntry(
          -5517396689169182332L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", 140),
          new OctiBotEngine.OpeningBookCandidate("33c+a", 140),
          new OctiBotEngine.OpeningBookCandidate("33c+d", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -5515640307873234840L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+b", -120),
          new OctiBotEngine.OpeningBookCandidate("53ah-44", -120),
          new OctiBotEngine.OpeningBookCandidate("73+h", -210)),
      new OctiBotEngine.OpeningBookEntry(
          -5502060224666085343L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", 0),
          new OctiBotEngine.OpeningBookCandidate("33c+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33c+d", -140)),
      new OctiBotEngine.OpeningBookEntry(
          -5494571678636850189L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", 120),
          new OctiBotEngine.OpeningBookCandidate("53h+a", 120),
          new OctiBotEngine.OpeningBookCandidate("73+a", 120)),
      new OctiBotEngine.OpeningBookEntry(
          -5482064250466105554L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1177),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1177),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1177)),
      new OctiBotEngine.OpeningBookEntry(
          -5474412519425080614L,
          8,
          new OctiBotEngine.OpeningBookCandidate("77+e", 0),
          new OctiBotEngine.OpeningBookCandidate("77+g", 0),
          new OctiBotEngine.OpeningBookCandidate("77+f", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -5470778831384517943L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+b", -318),
          new OctiBotEngine.OpeningBookCandidate("73a+h", -318),
          new OctiBotEngine.OpeningBookCandidate("53+h", -318)),
      new OctiBotEngine.OpeningBookEntry(
          -5468363608253765046L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1577),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1577),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1577)),
      new OctiBotEngine.OpeningBookEntry(
          -5465309697881750440L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+b", -120),
          new OctiBotEngine.OpeningBookCandidate("53+h", -120),
          new OctiBotEngine.OpeningBookCandidate("53+a", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -5463272650494116966L,
          8,
          new OctiBotEngine.OpeningBookCandidate("42+h", 0),
          new OctiBotEngine.OpeningBookCandidate("22+b", 0),
          new OctiBotEngine.OpeningBookCandidate("42+a", -20)),
      new OctiBotEngine.OpeningBookEntry(
          -5454975506140762305L,
          8,
          new OctiBotEngine.OpeningBookCandidate("52+h", 581),
          new OctiBotEngine.OpeningBookCandidate("32+b", 581),
          new OctiBotEngine.OpeningBookCandidate("32+a", 561)),
      new OctiBotEngine.OpeningBookEntry(
          -5449213398154423079L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+b", -120),
          new OctiBotEngine.OpeningBookCandidate("53a+h", -120),
          new OctiBotEngine.OpeningBookCandidate("33+a", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -5448020929385567292L,
          8,
          new OctiBotEngine.OpeningBookCandidate("46+f", -3502),
          new OctiBotEngine.OpeningBookCandidate("36+d", -3709),
          new OctiBotEngine.OpeningBookCandidate("46+e", -4070)),
      new OctiBotEngine.OpeningBookEntry(
          -5440620251046006968L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", -140),
          new OctiBotEngine.OpeningBookCandidate("33h+c", -140),
          new OctiBotEngine.OpeningBookCandidate("33h+b", -260)),
      new OctiBotEngine.OpeningBookEntry(
          -5439092854000218089L,
          8,
          new OctiBotEngine.OpeningBookCandidate("32+b", -721),
          new OctiBotEngine.OpeningBookCandidate("32+h", -1481),
          new OctiBotEngine.OpeningBookCandidate("42+a", -2018)),
      new OctiBotEngine.OpeningBookEntry(
          -5428476882670609387L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33d+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33d+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33d+b", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -5427574345471694918L,
          8,
          new OctiBotEngine.OpeningBookCandidate("32+b", 760),
          new OctiBotEngine.OpeningBookCandidate("42+a", 760),
          new OctiBotEngine.OpeningBookCandidate("32+a", -1813)),
      new OctiBotEngine.OpeningBookEntry(
          -5425274986241431827L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", -280),
          new OctiBotEngine.OpeningBookCandidate("33h+c", -280),
          new OctiBotEngine.OpeningBookCandidate("33h+b", -400)),
      new OctiBotEngine.OpeningBookEntry(
          -5424340297096536472L,
          8,
          new OctiBotEngine.OpeningBookCandidate("77+e", 0),
          new OctiBotEngine.OpeningBookCandidate("77+g", 0),
          new OctiBotEngine.OpeningBookCandidate("77+f", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -5417483359345886859L,
          8,
          new OctiBotEngine.OpeningBookCandidate("57+d", -2780),
          new OctiBotEngine.OpeningBookCandidate("77+f", -2780),
          new OctiBotEngine.OpeningBookCandidate("57+e", -2870)),
      new OctiBotEngine.OpeningBookEntry(
          -5399025421015270865L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+h", -620),
          new OctiBotEngine.OpeningBookCandidate("53+b", -630),
          new OctiBotEngine.OpeningBookCandidate("73+a", -630)),
      new OctiBotEngine.OpeningBookEntry(
          -5393578157405609755L,
          8,
          new OctiBotEngine.OpeningBookCandidate("42+h", -1319),
          new OctiBotEngine.OpeningBookCandidate("22+b", -1319),
          new OctiBotEngine.OpeningBookCandidate("42+a", -2960)),
      new OctiBotEngine.OpeningBookEntry(
          -5385334290145823889L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", 260),
          new OctiBotEngine.OpeningBookCandidate("33a+c", 260),
          new OctiBotEngine.OpeningBookCandidate("33a+d", 120)),
      new OctiBotEngine.OpeningBookEntry(
          -5384720109113914768L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+b", -90),
          new OctiBotEngine.OpeningBookCandidate("53h+a", -90),
          new OctiBotEngine.OpeningBookCandidate("53h-44", -90)),
      new OctiBotEngine.OpeningBookEntry(
          -5381700877536432035L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -500),
          new OctiBotEngine.OpeningBookCandidate("33+b", -500),
          new OctiBotEngine.OpeningBookCandidate("53h-44", -500)),
      new OctiBotEngine.OpeningBookEntry(
          -5370961920042960963L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", -400),
          new OctiBotEngine.OpeningBookCandidate("33a+c", -400),
          new OctiBotEngine.OpeningBookCandidate("33a+d", -540)),
      new OctiBotEngine.OpeningBookEntry(
          -5335200152916631301L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33d+a", 140),
          new OctiBotEngine.OpeningBookCandidate("33d+c", 140),
          new OctiBotEngine.OpeningBookCandidate("33d+b", 20)),
      new OctiBotEngine.OpeningBookEntry(
          -5328496437391000732L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1577),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1577),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1577)),
      new OctiBotEngine.OpeningBookEntry(
          -5327070612575737025L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+b", 120),
          new OctiBotEngine.OpeningBookCandidate("53a+h", 120),
          new OctiBotEngine.OpeningBookCandidate("33+a", 120)),
      new OctiBotEngine.OpeningBookEntry(
          -5320144845863065955L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33b+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33b+d", -260)),
      new OctiBotEngine.OpeningBookEntry(
          -5300531586357056678L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", 400),
          new OctiBotEngine.OpeningBookCandidate("33c+a", 400),
          new OctiBotEngine.OpeningBookCandidate("33c+d", 260)),
      new OctiBotEngine.OpeningBookEntry(
          -5292697198739099208L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", 400),
          new OctiBotEngine.OpeningBookCandidate("33b+c", 400),
          new OctiBotEngine.OpeningBookCandidate("33b+d", 140)),
      new OctiBotEngine.OpeningBookEntry(
          -5291514169015514019L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+h", 0),
          new OctiBotEngine.OpeningBookCandidate("53b-64", 0),
          new OctiBotEngine.OpeningBookCandidate("53b+a", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -5289563117863025936L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -260),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -260),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -380)),
      new OctiBotEngine.OpeningBookEntry(
          -5282085050353153675L,
          8,
          new OctiBotEngine.OpeningBookCandidate("32+a", 860),
          new OctiBotEngine.OpeningBookCandidate("22+b", 860),
          new OctiBotEngine.OpeningBookCandidate("42ah-33", 860)),
      new OctiBotEngine.OpeningBookEntry(
          -5281801708659202090L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1297),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1297),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1297)),
      new OctiBotEngine.OpeningBookEntry(
          -5277736804340397651L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33+b", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -5274413190424331653L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", 140),
          new OctiBotEngine.OpeningBookCandidate("33h+c", 140),
          new OctiBotEngine.OpeningBookCandidate("33h+b", 20)),
      new OctiBotEngine.OpeningBookEntry(
          -5257882402972542832L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33d+a", 260),
          new OctiBotEngine.OpeningBookCandidate("33d+c", 260),
          new OctiBotEngine.OpeningBookCandidate("33d+b", 140)),
      new OctiBotEngine.OpeningBookEntry(
          -5254728465046089365L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1837),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1837),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1837)),
      new OctiBotEngine.OpeningBookEntry(
          -5247609556616804603L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33d+a", -140),
          new OctiBotEngine.OpeningBookCandidate("33d+c", -140),
          new OctiBotEngine.OpeningBookCandidate("33d+b", -260)),
      new OctiBotEngine.OpeningBookEntry(
          -5246382458925717693L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1697),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1697),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1697)),
      new OctiBotEngine.OpeningBookEntry(
          -5226689626875050493L,
          8,
          new OctiBotEngine.OpeningBookCandidate("56+f", -3036),
          new OctiBotEngine.OpeningBookCandidate("46+e", -3036),
          new OctiBotEngine.OpeningBookCandidate("46+f", -3616)),
      new OctiBotEngine.OpeningBookEntry(
          -5219065488722917739L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33h+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33h+b", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -5216725388155232027L,
          8,
          new OctiBotEngine.OpeningBookCandidate("37+c", -1437),
          new OctiBotEngine.OpeningBookCandidate("37+e", -1437),
          new OctiBotEngine.OpeningBookCandidate("37+d", -1437)),
      new OctiBotEngine.OpeningBookEntry(
          -5208385101593717043L,
          8,
          new OctiBotEngine.OpeningBookCandidate("37+c", -1577),
          new OctiBotEngine.OpeningBookCandidate("37+e", -1577),
          new OctiBotEngine.OpeningBookCandidate("37+d", -1577)),
      new OctiBotEngine.OpeningBookEntry(
          -5205122542741455119L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", 140),
          new OctiBotEngine.OpeningBookCandidate("33a+c", 140),
          new OctiBotEngine.OpeningBookCandidate("33a+d", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -5194145320633261522L,
          8,
          new OctiBotEngine.OpeningBookCandidate("42+h", -1248),
          new OctiBotEngine.OpeningBookCandidate("42+a", -3179),
          new OctiBotEngine.OpeningBookCandidate("32a+b", -3179)),
      new OctiBotEngine.OpeningBookEntry(
          -5192088047341738404L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", 540),
          new OctiBotEngine.OpeningBookCandidate("33a+c", 540),
          new OctiBotEngine.OpeningBookCandidate("33a+d", 400)),
      new OctiBotEngine.OpeningBookEntry(
          -5187288095288539381L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+b", -620),
          new OctiBotEngine.OpeningBookCandidate("73+h", -620),
          new OctiBotEngine.OpeningBookCandidate("53+a", -620)),
      new OctiBotEngine.OpeningBookEntry(
          -5181502316401334426L,
          8,
          new OctiBotEngine.OpeningBookCandidate("37+c!", -1140),
          new OctiBotEngine.OpeningBookCandidate("37+a!", -1343),
          new OctiBotEngine.OpeningBookCandidate("37+e!", -1476)),
      new OctiBotEngine.OpeningBookEntry(
          -5174999492445589466L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1177),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1177),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1177)),
      new OctiBotEngine.OpeningBookEntry(
          -5174362161058981949L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", 140),
          new OctiBotEngine.OpeningBookCandidate("33h+c", 140),
          new OctiBotEngine.OpeningBookCandidate("33h+b", 20)),
      new OctiBotEngine.OpeningBookEntry(
          -5173757516287864938L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", 120),
          new OctiBotEngine.OpeningBookCandidate("33h+c", 120),
          new OctiBotEngine.OpeningBookCandidate("33h+b", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -5173430125926029682L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+h", 400),
          new OctiBotEngine.OpeningBookCandidate("53+a", 400),
          new OctiBotEngine.OpeningBookCandidate("33b+a", 400)),
      new OctiBotEngine.OpeningBookEntry(
          -5169546598433508418L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+a", 400),
          new OctiBotEngine.OpeningBookCandidate("53+b", 400),
          new OctiBotEngine.OpeningBookCandidate("73h+a", 400)),
      new OctiBotEngine.OpeningBookEntry(
          -5165373097152214995L,
          8,
          new OctiBotEngine.OpeningBookCandidate("42a+h", 950),
          new OctiBotEngine.OpeningBookCandidate("32+a", 950),
          new OctiBotEngine.OpeningBookCandidate("22a+b", 930)),
      new OctiBotEngine.OpeningBookEntry(
          -5164393338354354348L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+b", 0),
          new OctiBotEngine.OpeningBookCandidate("53h-44", 0),
          new OctiBotEngine.OpeningBookCandidate("33+a", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -5163319173374691836L,
          8,
          new OctiBotEngine.OpeningBookCandidate("77+e", 140),
          new OctiBotEngine.OpeningBookCandidate("77+g", 140),
          new OctiBotEngine.OpeningBookCandidate("77+f", 140)),
      new OctiBotEngine.OpeningBookEntry(
          -5148500417020086573L,
          8,
          new OctiBotEngine.OpeningBookCandidate("32+b", -1020),
          new OctiBotEngine.OpeningBookCandidate("32+a", -1678),
          new OctiBotEngine.OpeningBookCandidate("22+b", -1678)),
      new OctiBotEngine.OpeningBookEntry(
          -5145388678731434987L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+h", 900),
          new OctiBotEngine.OpeningBookCandidate("53+a", 900),
          new OctiBotEngine.OpeningBookCandidate("33b+a", 900)),
      new OctiBotEngine.OpeningBookEntry(
          -5130918774507642893L,
          8,
          new OctiBotEngine.OpeningBookCandidate("36+e", -3622),
          new OctiBotEngine.OpeningBookCandidate("46+f", -3622),
          new OctiBotEngine.OpeningBookCandidate("36+d", -3800)),
      new OctiBotEngine.OpeningBookEntry(
          -5117052447244910042L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1437),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1437),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1437)),
      new OctiBotEngine.OpeningBookEntry(
          -5109599384464845669L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+b", 0),
          new OctiBotEngine.OpeningBookCandidate("53a+h", 0),
          new OctiBotEngine.OpeningBookCandidate("33+a", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -5103728370980449326L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33d+a", -140),
          new OctiBotEngine.OpeningBookCandidate("33d+c", -140),
          new OctiBotEngine.OpeningBookCandidate("33d+b", -260)),
      new OctiBotEngine.OpeningBookEntry(
          -5100736441419805709L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -140),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -140),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -260)),
      new OctiBotEngine.OpeningBookEntry(
          -5096861247973347887L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", 0),
          new OctiBotEngine.OpeningBookCandidate("33c+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33c+d", -140)),
      new OctiBotEngine.OpeningBookEntry(
          -5089129982294859912L,
          8,
          new OctiBotEngine.OpeningBookCandidate("77+e", 140),
          new OctiBotEngine.OpeningBookCandidate("77+g", 140),
          new OctiBotEngine.OpeningBookCandidate("77+f", 140)),
      new OctiBotEngine.OpeningBookEntry(
          -5080718433362286256L,
          8,
          new OctiBotEngine.OpeningBookCandidate("77+e", 0),
          new OctiBotEngine.OpeningBookCandidate("77+g", 0),
          new OctiBotEngine.OpeningBookCandidate("77+f", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -5079632193606181707L,
          8,
          new OctiBotEngine.OpeningBookCandidate("46+e", -6261),
          new OctiBotEngine.OpeningBookCandidate("36+d", -6261),
          new OctiBotEngine.OpeningBookCandidate("56+f", -6261)),
      new OctiBotEngine.OpeningBookEntry(
          -5074655518086611130L,
          8,
          new OctiBotEngine.OpeningBookCandidate("32bc-43", -1635),
          new OctiBotEngine.OpeningBookCandidate("52+h", -1635),
          new OctiBotEngine.OpeningBookCandidate("32bc+h", -3145)),
      new OctiBotEngine.OpeningBookEntry(
          -5063596254852081552L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33d+a", -140),
          new OctiBotEngine.OpeningBookCandidate("33d+c", -140),
          new OctiBotEngine.OpeningBookCandidate("33d+b", -260)),
      new OctiBotEngine.OpeningBookEntry(
          -5060628762258013498L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33b+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33b+d", -260)),
      new OctiBotEngine.OpeningBookEntry(
          -5055509182518538732L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", 260),
          new OctiBotEngine.OpeningBookCandidate("33c+a", 260),
          new OctiBotEngine.OpeningBookCandidate("33c+d", 120)),
      new OctiBotEngine.OpeningBookEntry(
          -5044790558465279257L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53a+b", 120),
          new OctiBotEngine.OpeningBookCandidate("33+a", 120),
          new OctiBotEngine.OpeningBookCandidate("73h+a", 120)),
      new OctiBotEngine.OpeningBookEntry(
          -5042093771284996584L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+a", -120),
          new OctiBotEngine.OpeningBookCandidate("73+h", -120),
          new OctiBotEngine.OpeningBookCandidate("73+a", -155)),
      new OctiBotEngine.OpeningBookEntry(
          -5020476776076161094L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1437),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1437),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1437)),
      new OctiBotEngine.OpeningBookEntry(
          -5017892426334804982L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", -540),
          new OctiBotEngine.OpeningBookCandidate("33h+c", -540),
          new OctiBotEngine.OpeningBookCandidate("33h+b", -660)),
      new OctiBotEngine.OpeningBookEntry(
          -5013584401988308178L,
          8,
          new OctiBotEngine.OpeningBookCandidate("52+h", 0),
          new OctiBotEngine.OpeningBookCandidate("52+b", -1020),
          new OctiBotEngine.OpeningBookCandidate("22+c", -3683)),
      new OctiBotEngine.OpeningBookEntry(
          -5010971700360534371L,
          8,
          new OctiBotEngine.OpeningBookCandidate("37+d", -2453),
          new OctiBotEngine.OpeningBookCandidate("57+e", -2453),
          new OctiBotEngine.OpeningBookCandidate("37+e", -2654)),
      new OctiBotEngine.OpeningBookEntry(
          -4986248458301378648L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", 260),
          new OctiBotEngine.OpeningBookCandidate("33h+c", 260),
          new OctiBotEngine.OpeningBookCandidate("33h+b", 140)),
      new OctiBotEngine.OpeningBookEntry(
          -4975559011593632658L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1577),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1577),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1577)),
      new OctiBotEngine.OpeningBookEntry(
          -4973562124011191523L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", -140),
          new OctiBotEngine.OpeningBookCandidate("33h+c", -140),
          new OctiBotEngine.OpeningBookCandidate("33h+b", -260)),
      new OctiBotEngine.OpeningBookEntry(
          -4969454353853231805L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33d+a", 140),
          new OctiBotEngine.OpeningBookCandidate("33d+c", 140),
          new OctiBotEngine.OpeningBookCandidate("33d+b", 20)),
      new OctiBotEngine.OpeningBookEntry(
          -4952788019377080242L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33d+a", -280),
          new OctiBotEngine.OpeningBookCandidate("33d+c", -280),
          new OctiBotEngine.OpeningBookCandidate("33d+b", -400)),
      new OctiBotEngine.OpeningBookEntry(
          -4946842842369679249L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -800),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -800),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -920)),
      new OctiBotEngine.OpeningBookEntry(
          -4945609122435263619L,
          8,
          new OctiBotEngine.OpeningBookCandidate("36+e", -6261),
          new OctiBotEngine.OpeningBookCandidate("46+f", -6261),
          new OctiBotEngine.OpeningBookCandidate("26+d", -6261)),
      new OctiBotEngine.OpeningBookEntry(
          -4941371500418571075L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -140),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -140),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -260)),
      new OctiBotEngine.OpeningBookEntry(
          -4938331805771573259L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33b+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33b+d", -260)),
      new OctiBotEngine.OpeningBookEntry(
          -4930018547644014398L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1577),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1577),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1577)),
      new OctiBotEngine.OpeningBookEntry(
          -4926996683654461862L,
          8,
          new OctiBotEngine.OpeningBookCandidate("77+f", -2053),
          new OctiBotEngine.OpeningBookCandidate("37+d", -2053),
          new OctiBotEngine.OpeningBookCandidate("77+e", -2352)),
      new OctiBotEngine.OpeningBookEntry(
          -4925154726403448176L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+b", -539),
          new OctiBotEngine.OpeningBookCandidate("73+h", -539),
          new OctiBotEngine.OpeningBookCandidate("53+h", -539)),
      new OctiBotEngine.OpeningBookEntry(
          -4904711360155645258L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+a", 0),
          new OctiBotEngine.OpeningBookCandidate("53+b", 0),
          new OctiBotEngine.OpeningBookCandidate("53+a", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -4904000513153162083L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", -260),
          new OctiBotEngine.OpeningBookCandidate("33c+a", -260),
          new OctiBotEngine.OpeningBookCandidate("33c+d", -400)),
      new OctiBotEngine.OpeningBookEntry(
          -4899971022098921608L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -400),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -400),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -520)),
      new OctiBotEngine.OpeningBookEntry(
          -4895004839614385731L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", 400),
          new OctiBotEngine.OpeningBookCandidate("33b+c", 400),
          new OctiBotEngine.OpeningBookCandidate("33b+d", 140)),
      new OctiBotEngine.OpeningBookEntry(
          -4893622755143075353L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+b", 0),
          new OctiBotEngine.OpeningBookCandidate("53+a", 0),
          new OctiBotEngine.OpeningBookCandidate("73h+a", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -4891608166483568275L,
          8,
          new OctiBotEngine.OpeningBookCandidate("32b-43", -195),
          new OctiBotEngine.OpeningBookCandidate("32b+a", -195),
          new OctiBotEngine.OpeningBookCandidate("42a+h", -407)),
      new OctiBotEngine.OpeningBookEntry(
          -4890084139652997258L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+h", 0),
          new OctiBotEngine.OpeningBookCandidate("53+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33b+h", -1020)),
      new OctiBotEngine.OpeningBookEntry(
          -4889081293525606525L,
          8,
          new OctiBotEngine.OpeningBookCandidate("32+b", -1247),
          new OctiBotEngine.OpeningBookCandidate("32+h", -1290),
          new OctiBotEngine.OpeningBookCandidate("32+a", -3558)),
      new OctiBotEngine.OpeningBookEntry(
          -4888528401954180819L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -400),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -400),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -520)),
      new OctiBotEngine.OpeningBookEntry(
          -4878869677248299910L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", 0),
          new OctiBotEngine.OpeningBookCandidate("33c+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33c+d", -140)),
      new OctiBotEngine.OpeningBookEntry(
          -4867830781129982004L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+b", 0),
          new OctiBotEngine.OpeningBookCandidate("33+a", 0),
          new OctiBotEngine.OpeningBookCandidate("73+h", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -4866991538708077077L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", 260),
          new OctiBotEngine.OpeningBookCandidate("33h+c", 260),
          new OctiBotEngine.OpeningBookCandidate("33h+b", 140)),
      new OctiBotEngine.OpeningBookEntry(
          -4850946087111694457L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1717),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1717),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1717)),
      new OctiBotEngine.OpeningBookEntry(
          -4849218573266475788L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1977),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1977),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1977)),
      new OctiBotEngine.OpeningBookEntry(
          -4843188224176577576L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", -120),
          new OctiBotEngine.OpeningBookCandidate("33a+c", -120),
          new OctiBotEngine.OpeningBookCandidate("33a+d", -260)),
      new OctiBotEngine.OpeningBookEntry(
          -4839181989427362755L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1437),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1437),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1437)),
      new OctiBotEngine.OpeningBookEntry(
          -4836038341314758520L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -540),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -540),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -660)),
      new OctiBotEngine.OpeningBookEntry(
          -4830940422005921063L,
          8,
          new OctiBotEngine.OpeningBookCandidate("42+a", -179),
          new OctiBotEngine.OpeningBookCandidate("32b-43", -315),
          new OctiBotEngine.OpeningBookCandidate("52h+b", -1079)),
      new OctiBotEngine.OpeningBookEntry(
          -4830766867623054827L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1577),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1577),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1577)),
      new OctiBotEngine.OpeningBookEntry(
          -4807448907111810612L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", 140),
          new OctiBotEngine.OpeningBookCandidate("33a+c", 140),
          new OctiBotEngine.OpeningBookCandidate("33a+d", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -4797933817465548090L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", -140),
          new OctiBotEngine.OpeningBookCandidate("33b+c", -140),
          new OctiBotEngine.OpeningBookCandidate("33b+d", -400)),
      new OctiBotEngine.OpeningBookEntry(
          -4790666082851623055L,
          8,
          new OctiBotEngine.OpeningBookCandidate("42+h", -217),
          new OctiBotEngine.OpeningBookCandidate("42+a", -217),
          new OctiBotEngine.OpeningBookCandidate("22+b", -217)),
      new OctiBotEngine.OpeningBookEntry(
          -4789464757994112813L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1577),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1577),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1577)),
      new OctiBotEngine.OpeningBookEntry(
          -4781400173321441257L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73a+h", -690),
          new OctiBotEngine.OpeningBookCandidate("33+a", -690),
          new OctiBotEngine.OpeningBookCandidate("53b+a", -690)),
      new OctiBotEngine.OpeningBookEntry(
          -4779997523883520261L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1717),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1717),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1717)),
      new OctiBotEngine.OpeningBookEntry(
          -4777965087733512448L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33d+a", 660),
          new OctiBotEngine.OpeningBookCandidate("33d+c", 660),
          new OctiBotEngine.OpeningBookCandidate("33d+b", 540)),
      new OctiBotEngine.OpeningBookEntry(
          -4768660721790025640L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1177),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1177),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1177)),
      new OctiBotEngine.OpeningBookEntry(
          -4762524398954101749L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", 120),
          new OctiBotEngine.OpeningBookCandidate("33+b", 120),
          new OctiBotEngine.OpeningBookCandidate("53a+h", 120)),
      new OctiBotEngine.OpeningBookEntry(
          -4756283459042988727L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+h", -440),
          new OctiBotEngine.OpeningBookCandidate("53+a", -510),
          new OctiBotEngine.OpeningBookCandidate("53+b", -1230)),
      new OctiBotEngine.OpeningBookEntry(
          -4750292778826691236L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", 520),
          new OctiBotEngine.OpeningBookCandidate("33+b", 520),
          new OctiBotEngine.OpeningBookCandidate("53ah-44", 520)),
      new OctiBotEngine.OpeningBookEntry(
          -4720691809986172268L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", 140),
          new OctiBotEngine.OpeningBookCandidate("33a+c", 140),
          new OctiBotEngine.OpeningBookCandidate("33a+d", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -4716056749368093932L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -400),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -400),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -520)),
      new OctiBotEngine.OpeningBookEntry(
          -4714155332470645884L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", 0),
          new OctiBotEngine.OpeningBookCandidate("33c+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33c+d", -140)),
      new OctiBotEngine.OpeningBookEntry(
          -4709166986587664367L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", 0),
          new OctiBotEngine.OpeningBookCandidate("33a+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33a+d", -140)),
      new OctiBotEngine.OpeningBookEntry(
          -4699940056360718120L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", 260),
          new OctiBotEngine.OpeningBookCandidate("33h+c", 260),
          new OctiBotEngine.OpeningBookCandidate("33h+b", 140)),
      new OctiBotEngine.OpeningBookEntry(
          -4692416304345072218L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", 140),
          new OctiBotEngine.OpeningBookCandidate("33f+c", 140),
          new OctiBotEngine.OpeningBookCandidate("33f+b", 20)),
      new OctiBotEngine.OpeningBookEntry(
          -4674700862943640784L,
          8,
          new OctiBotEngine.OpeningBookCandidate("32+a", 0),
          new OctiBotEngine.OpeningBookCandidate("42+a", 0),
          new OctiBotEngine.OpeningBookCandidate("22+b", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -4670080318326594214L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", 0),
          new OctiBotEngine.OpeningBookCandidate("33a+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33a+d", -140)),
      new OctiBotEngine.OpeningBookEntry(
          -4668462854069900206L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -917),
          new OctiBotEngine.OpeningBookCandidate("73+g", -917),
          new OctiBotEngine.OpeningBookCandidate("73+h", -917)),
      new OctiBotEngine.OpeningBookEntry(
          -4663270758998331974L,
          8,
          new OctiBotEngine.OpeningBookCandidate("22+b", -620),
          new OctiBotEngine.OpeningBookCandidate("42+h", -620),
          new OctiBotEngine.OpeningBookCandidate("32a+b", -1747)),
      new OctiBotEngine.OpeningBookEntry(
          -4658522683988694814L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", 140),
          new OctiBotEngine.OpeningBookCandidate("33c+a", 140),
          new OctiBotEngine.OpeningBookCandidate("33c+d", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -4658328810149068064L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1177),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1177),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1177)),
      new OctiBotEngine.OpeningBookEntry(
          -4642077497920507144L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33b+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33b+d", -260)),
      new OctiBotEngine.OpeningBookEntry(
          -4637693395364399602L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+h", -120),
          new OctiBotEngine.OpeningBookCandidate("33a+b", -120),
          new OctiBotEngine.OpeningBookCandidate("53+a", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -4635109361444027387L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -155),
          new OctiBotEngine.OpeningBookCandidate("33a+b", -155),
          new OctiBotEngine.OpeningBookCandidate("53h+a", -155)),
      new OctiBotEngine.OpeningBookEntry(
          -4633328564862832784L,
          8,
          new OctiBotEngine.OpeningBookCandidate("37+e!", -7103),
          new OctiBotEngine.OpeningBookCandidate("37+a!", -8271),
          new OctiBotEngine.OpeningBookCandidate("37+a", -32000)),
      new OctiBotEngine.OpeningBookEntry(
          -4613358236173144833L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", 140),
          new OctiBotEngine.OpeningBookCandidate("33a+c", 140),
          new OctiBotEngine.OpeningBookCandidate("33a+d", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -4607720771023963339L,
          8,
          new OctiBotEngine.OpeningBookCandidate("77+e", 140),
          new OctiBotEngine.OpeningBookCandidate("77+g", 140),
          new OctiBotEngine.OpeningBookCandidate("77+f", 140)),
      new OctiBotEngine.OpeningBookEntry(
          -4593185812007605673L,
          8,
          new OctiBotEngine.OpeningBookCandidate("37+e!", -165),
          new OctiBotEngine.OpeningBookCandidate("37+c!", -686),
          new OctiBotEngine.OpeningBookCandidate("37+a!", -1269)),
      new OctiBotEngine.OpeningBookEntry(
          -4585418488204759127L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", 540),
          new OctiBotEngine.OpeningBookCandidate("33b+c", 540),
          new OctiBotEngine.OpeningBookCandidate("33b+d", 280)),
      new OctiBotEngine.OpeningBookEntry(
          -4584846901909250911L,
          8,
          new OctiBotEngine.OpeningBookCandidate("42+h", -265),
          new OctiBotEngine.OpeningBookCandidate("42+a", -1127),
          new OctiBotEngine.OpeningBookCandidate("42+b", -1127)),
      new OctiBotEngine.OpeningBookEntry(
          -4577939552236087641L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", -280),
          new OctiBotEngine.OpeningBookCandidate("33h+c", -280),
          new OctiBotEngine.OpeningBookCandidate("33h+b", -400)),
      new OctiBotEngine.OpeningBookEntry(
          -4577742242809053929L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1177),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1177),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1177)),
      new OctiBotEngine.OpeningBookEntry(
          -4572734504744243176L,
          8,
          new OctiBotEngine.OpeningBookCandidate("52+h", -1121),
          new OctiBotEngine.OpeningBookCandidate("42+a", -1121),
          new OctiBotEngine.OpeningBookCandidate("42+h", -1492)),
      new OctiBotEngine.OpeningBookEntry(
          -4562089577126058105L,
          8,
          new OctiBotEngine.OpeningBookCandidate("77+e", -140),
          new OctiBotEngine.OpeningBookCandidate("77+g", -140),
          new OctiBotEngine.OpeningBookCandidate("77+f", -140)),
      new OctiBotEngine.OpeningBookEntry(
          -4558379862521372926L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", -140),
          new OctiBotEngine.OpeningBookCandidate("33h+c", -140),
          new OctiBotEngine.OpeningBookCandidate("33h+b", -260)),
      new OctiBotEngine.OpeningBookEntry(
          -4551947223449270555L,
          8,
          new OctiBotEngine.OpeningBookCandidate("37+d", -2721),
          new OctiBotEngine.OpeningBookCandidate("57+h", -2721),
          new OctiBotEngine.OpeningBookCandidate("37+b", -2721)),
      new OctiBotEngine.OpeningBookEntry(
          -4548094662539523132L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33f+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -4541884115305763272L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53b-64", 400),
          new OctiBotEngine.OpeningBookCandidate("33+a", 400),
          new OctiBotEngine.OpeningBookCandidate("53b+a", 400)),
      new OctiBotEngine.OpeningBookEntry(
          -4541086727891289972L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", -140),
          new OctiBotEngine.OpeningBookCandidate("33b+c", -140),
          new OctiBotEngine.OpeningBookCandidate("33b+d", -400)),
      new OctiBotEngine.OpeningBookEntry(
          -4535121892952387270L,
          8,
          new OctiBotEngine.OpeningBookCandidate("77+e", 400),
          new OctiBotEngine.OpeningBookCandidate("77+g", 400),
          new OctiBotEngine.OpeningBookCandidate("77+f", 400)),
      new OctiBotEngine.OpeningBookEntry(
          -4534441489442479904L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", 0),
          new OctiBotEngine.OpeningBookCandidate("33a+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33a+d", -140)),
      new OctiBotEngine.OpeningBookEntry(
          -4526551018989086455L,
          8,
          new OctiBotEngine.OpeningBookCandidate("32+a", -38),
          new OctiBotEngine.OpeningBookCandidate("42+a", -581),
          new OctiBotEngine.OpeningBookCandidate("42+h", -620)),
      new OctiBotEngine.OpeningBookEntry(
          -4525435838517549294L,
          8,
          new OctiBotEngine.OpeningBookCandidate("77+e", 260),
          new OctiBotEngine.OpeningBookCandidate("77+g", 260),
          new OctiBotEngine.OpeningBookCandidate("77+f", 260)),
      new OctiBotEngine.OpeningBookEntry(
          -4516981361224437065L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+a", -120),
          new OctiBotEngine.OpeningBookCandidate("53+b", -120),
          new OctiBotEngine.OpeningBookCandidate("73+h", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -4503287497422994651L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", 260),
          new OctiBotEngine.OpeningBookCandidate("33a+c", 260),
          new OctiBotEngine.OpeningBookCandidate("33a+d", 120)),
      new OctiBotEngine.OpeningBookEntry(
          -4501408813460915654L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+b", -210),
          new OctiBotEngine.OpeningBookCandidate("53h+a", -210),
          new OctiBotEngine.OpeningBookCandidate("53h-44", -210)),
      new OctiBotEngine.OpeningBookEntry(
          -4490082371411085629L,
          8,
          new OctiBotEngine.OpeningBookCandidate("77+e", -2213),
          new OctiBotEngine.OpeningBookCandidate("57f+e", -2213),
          new OctiBotEngine.OpeningBookCandidate("37+d", -2213)),
      new OctiBotEngine.OpeningBookEntry(
          -4485326539522415570L,
          8,
          new OctiBotEngine.OpeningBookCandidate("77+f", -3200),
          new OctiBotEngine.OpeningBookCandidate("37+e", -3200),
          new OctiBotEngine.OpeningBookCandidate("77+e", -3200)),
      new OctiBotEngine.OpeningBookEntry(
          -4483618379854042435L,
          8,
          new OctiBotEngine.OpeningBookCandidate("32+b", -1248),
          new OctiBotEngine.OpeningBookCandidate("52+h", -1248),
          new OctiBotEngine.OpeningBookCandidate("32+a", -2475)),
      new OctiBotEngine.OpeningBookEntry(
          -4478103571481436051L,
          8,
          new OctiBotEngine.OpeningBookCandidate("57+d", -2872),
          new OctiBotEngine.OpeningBookCandidate("77+f", -2872),
          new OctiBotEngine.OpeningBookCandidate("57+f", -2872)),
      new OctiBotEngine.OpeningBookEntry(
          -4476462363817788399L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+h", 120),
          new OctiBotEngine.OpeningBookCandidate("53a+b", 120),
          new OctiBotEngine.OpeningBookCandidate("73+a", 120)),
      new OctiBotEngine.OpeningBookEntry(
          -4468306179276039916L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33d+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33d+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33d+b", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -4466009289143287157L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1437),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1437),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1437)),
      new OctiBotEngine.OpeningBookEntry(
          -4460243519598193615L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53b+a", -120),
          new OctiBotEngine.OpeningBookCandidate("73+h", -120),
          new OctiBotEngine.OpeningBookCandidate("73+a", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -4438833359954879866L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -155),
          new OctiBotEngine.OpeningBookCandidate("53b+a", -155),
          new OctiBotEngine.OpeningBookCandidate("73+h", -275)),
      new OctiBotEngine.OpeningBookEntry(
          -4432684614128565756L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33d+a", -140),
          new OctiBotEngine.OpeningBookCandidate("33d+c", -140),
          new OctiBotEngine.OpeningBookCandidate("33d+b", -260)),
      new OctiBotEngine.OpeningBookEntry(
          -4427113545505507442L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -718),
          new OctiBotEngine.OpeningBookCandidate("53c+h", -718),
          new OctiBotEngine.OpeningBookCandidate("73+h", -838)),
      new OctiBotEngine.OpeningBookEntry(
          -4422285964415871038L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", 660),
          new OctiBotEngine.OpeningBookCandidate("33b+c", 660),
          new OctiBotEngine.OpeningBookCandidate("33b+d", 400)),
      new OctiBotEngine.OpeningBookEntry(
          -4418660036283505629L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+b", -283),
          new OctiBotEngine.OpeningBookCandidate("53a+h", -283),
          new OctiBotEngine.OpeningBookCandidate("53a+b", -857)),
      new OctiBotEngine.OpeningBookEntry(
          -4414748252079137223L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1437),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1437),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1437)),
      new OctiBotEngine.OpeningBookEntry(
          -4414505217663940052L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1317),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1317),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1317)),
      new OctiBotEngine.OpeningBookEntry(
          -4412004074207738988L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33h+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33h+b", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -4395280956977471105L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33d+a", 120),
          new OctiBotEngine.OpeningBookCandidate("33d+c", 120),
          new OctiBotEngine.OpeningBookCandidate("33d+b", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -4392160495291532983L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+h", 400),
          new OctiBotEngine.OpeningBookCandidate("33+a", 400),
          new OctiBotEngine.OpeningBookCandidate("64b+a", 400)),
      new OctiBotEngine.OpeningBookEntry(
          -4385289534100472086L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33d+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33d+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33d+b", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -4363597586657946084L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+b", -163),
          new OctiBotEngine.OpeningBookCandidate("53a+h", -163),
          new OctiBotEngine.OpeningBookCandidate("53a+b", -438)),
      new OctiBotEngine.OpeningBookEntry(
          -4348402142012708436L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", -260),
          new OctiBotEngine.OpeningBookCandidate("33a+c", -260),
          new OctiBotEngine.OpeningBookCandidate("33a+d", -400)),
      new OctiBotEngine.OpeningBookEntry(
          -4345843798681543926L,
          8,
          new OctiBotEngine.OpeningBookCandidate("52+h", 841),
          new OctiBotEngine.OpeningBookCandidate("32a+b", 841),
          new OctiBotEngine.OpeningBookCandidate("52+a", 841)),
      new OctiBotEngine.OpeningBookEntry(
          -4342815919158257897L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+a!", 640),
          new OctiBotEngine.OpeningBookCandidate("33+g!", 327),
          new OctiBotEngine.OpeningBookCandidate("33+e!", 103)),
      new OctiBotEngine.OpeningBookEntry(
          -4340576626645160461L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1577),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1577),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1577)),
      new OctiBotEngine.OpeningBookEntry(
          -4316326610465088127L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", 140),
          new OctiBotEngine.OpeningBookCandidate("33b+c", 140),
          new OctiBotEngine.OpeningBookCandidate("33b+d", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -4315320154451578549L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", 0),
          new OctiBotEngine.OpeningBookCandidate("33a+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33a+d", -140)),
      new OctiBotEngine.OpeningBookEntry(
          -4310540285939883993L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+b", -120),
          new OctiBotEngine.OpeningBookCandidate("53+h", -120),
          new OctiBotEngine.OpeningBookCandidate("53+a", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -4309516892165119123L,
          8,
          new OctiBotEngine.OpeningBookCandidate("37e+d", -3180),
          new OctiBotEngine.OpeningBookCandidate("57+d", -3200),
          new OctiBotEngine.OpeningBookCandidate("77+f", -3200)),
      new OctiBotEngine.OpeningBookEntry(
          -4307800697177478629L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -660),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -660),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -780)),
      new OctiBotEngine.OpeningBookEntry(
          -4299694215698407526L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33d+a", 400),
          new OctiBotEngine.OpeningBookCandidate("33d+c", 400),
          new OctiBotEngine.OpeningBookCandidate("33d+b", 280)),
      new OctiBotEngine.OpeningBookEntry(
          -4294704331621529801L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33d+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33d+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33d+b", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -4282614407159657204L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -260),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -260),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -380)),
      new OctiBotEngine.OpeningBookEntry(
          -4278512872318996759L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", -120),
          new OctiBotEngine.OpeningBookCandidate("33c+a", -120),
          new OctiBotEngine.OpeningBookCandidate("33c+d", -260)),
      new OctiBotEngine.OpeningBookEntry(
          -4276719764792548935L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -140),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -140),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -260)),
      new OctiBotEngine.OpeningBookEntry(
          -4270625075621822228L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+b", 0),
          new OctiBotEngine.OpeningBookCandidate("73a+h", 0),
          new OctiBotEngine.OpeningBookCandidate("53+h", -419)),
      new OctiBotEngine.OpeningBookEntry(
          -4260058540204715667L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+a", 120),
          new OctiBotEngine.OpeningBookCandidate("53+b", 120),
          new OctiBotEngine.OpeningBookCandidate("53+a", 120)),
      new OctiBotEngine.OpeningBookEntry(
          -4259772305714091579L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1977),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1977),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1977)),
      new OctiBotEngine.OpeningBookEntry(
          -4252566887771788618L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1717),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1717),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1717)),
      new OctiBotEngine.OpeningBookEntry(
          -4242777331679726339L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", 140),
          new OctiBotEngine.OpeningBookCandidate("33c+a", 140),
          new OctiBotEngine.OpeningBookCandidate("33c+d", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -4210135071371164458L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+b", -630),
          new OctiBotEngine.OpeningBookCandidate("73+a", -630),
          new OctiBotEngine.OpeningBookCandidate("33+a", -630)),
      new OctiBotEngine.OpeningBookEntry(
          -4208516433816942699L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", -120),
          new OctiBotEngine.OpeningBookCandidate("33b+c", -120),
          new OctiBotEngine.OpeningBookCandidate("33b+d", -380)),
      new OctiBotEngine.OpeningBookEntry(
          -4205829425949089881L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+a", 280),
          new OctiBotEngine.OpeningBookCandidate("33b+a", 280),
          new OctiBotEngine.OpeningBookCandidate("73h+a", 280)),
      new OctiBotEngine.OpeningBookEntry(
          -4205341979845188132L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", 120),
          new OctiBotEngine.OpeningBookCandidate("33h+c", 120),
          new OctiBotEngine.OpeningBookCandidate("33h+b", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -4195675767712353143L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73a+h", -620),
          new OctiBotEngine.OpeningBookCandidate("53+b", -690),
          new OctiBotEngine.OpeningBookCandidate("53+a", -690)),
      new OctiBotEngine.OpeningBookEntry(
          -4189146319845899582L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -400),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -400),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -520)),
      new OctiBotEngine.OpeningBookEntry(
          -4182617007526188761L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", 140),
          new OctiBotEngine.OpeningBookCandidate("33b+c", 140),
          new OctiBotEngine.OpeningBookCandidate("33b+d", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -4173852572975095004L,
          8,
          new OctiBotEngine.OpeningBookCandidate("77+e", -140),
          new OctiBotEngine.OpeningBookCandidate("77+g", -140),
          new OctiBotEngine.OpeningBookCandidate("77+f", -140)),
      new OctiBotEngine.OpeningBookEntry(
          -4170395286111305553L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+b", -539),
          new OctiBotEngine.OpeningBookCandidate("33+a", -539),
          new OctiBotEngine.OpeningBookCandidate("73b+a", -539)),
      new OctiBotEngine.OpeningBookEntry(
          -4167350275599145051L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", 140),
          new OctiBotEngine.OpeningBookCandidate("33c+a", 140),
          new OctiBotEngine.OpeningBookCandidate("33c+d", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -4165528884917889780L,
          8,
          new OctiBotEngine.OpeningBookCandidate("77+e", 0),
          new OctiBotEngine.OpeningBookCandidate("77+g", 0),
          new OctiBotEngine.OpeningBookCandidate("77+f", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -4154467812299439737L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33f+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -4153521181319374382L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -260),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -260),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -380)),
      new OctiBotEngine.OpeningBookEntry(
          -4130963858264307534L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", 140),
          new OctiBotEngine.OpeningBookCandidate("33b+c", 140),
          new OctiBotEngine.OpeningBookCandidate("33b+d", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -4123654048006662475L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", 0),
          new OctiBotEngine.OpeningBookCandidate("33a+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33a+d", -140)),
      new OctiBotEngine.OpeningBookEntry(
          -4119637946981122550L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", 0),
          new OctiBotEngine.OpeningBookCandidate("53a+h", 0),
          new OctiBotEngine.OpeningBookCandidate("33b+a", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -4119482239050690044L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33d+a", -280),
          new OctiBotEngine.OpeningBookCandidate("33d+c", -280),
          new OctiBotEngine.OpeningBookCandidate("33d+b", -400)),
      new OctiBotEngine.OpeningBookEntry(
          -4115910920368384298L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33d+a", -140),
          new OctiBotEngine.OpeningBookCandidate("33d+c", -140),
          new OctiBotEngine.OpeningBookCandidate("33d+b", -260)),
      new OctiBotEngine.OpeningBookEntry(
          -4114314991759950401L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33b+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33b+d", -260)),
      new OctiBotEngine.OpeningBookEntry(
          -4110784404935746272L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", 0),
          new OctiBotEngine.OpeningBookCandidate("33c+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33c+d", -140)),
      new OctiBotEngine.OpeningBookEntry(
          -4106129683264756420L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -120),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -120),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -240)),
      new OctiBotEngine.OpeningBookEntry(
          -4102857861101132333L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", 140),
          new OctiBotEngine.OpeningBookCandidate("33a+c", 140),
          new OctiBotEngine.OpeningBookCandidate("33a+d", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -4100832048911489215L,
          8,
          new OctiBotEngine.OpeningBookCandidate("77+e", -400),
          new OctiBotEngine.OpeningBookCandidate("77+g", -400),
          new OctiBotEngine.OpeningBookCandidate("77+f", -400)),
      new OctiBotEngine.OpeningBookEntry(
          -4094499186680623399L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", 140),
          new OctiBotEngine.OpeningBookCandidate("33b+c", 140),
          new OctiBotEngine.OpeningBookCandidate("33b+d", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -4088870666264059797L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", -400),
          new OctiBotEngine.OpeningBookCandidate("33b+c", -400),
          new OctiBotEngine.OpeningBookCandidate("33b+d", -660)),
      new OctiBotEngine.OpeningBookEntry(
          -4080771755507311177L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33h+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33h+b", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -4078387145054787477L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", 0),
          new OctiBotEngine.OpeningBookCandidate("33c+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33c+d", -140)),
      new OctiBotEngine.OpeningBookEntry(
          -4058818663596023346L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", 140),
          new OctiBotEngine.OpeningBookCandidate("33c+a", 140),
          new OctiBotEngine.OpeningBookCandidate("33c+d", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -4052060192334546151L,
          8,
          new OctiBotEngine.OpeningBookCandidate("32+a", -740),
          new OctiBotEngine.OpeningBookCandidate("22+b", -740),
          new OctiBotEngine.OpeningBookCandidate("42h+a", -919)),
      new OctiBotEngine.OpeningBookEntry(
          -4037006242121676142L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", 120),
          new OctiBotEngine.OpeningBookCandidate("33h+c", 120),
          new OctiBotEngine.OpeningBookCandidate("33h+b", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -4034429200404479575L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1837),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1837),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1837)),
      new OctiBotEngine.OpeningBookEntry(
          -4028012990011963310L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", 540),
          new OctiBotEngine.OpeningBookCandidate("33b+c", 540),
          new OctiBotEngine.OpeningBookCandidate("33b+d", 280)),
      new OctiBotEngine.OpeningBookEntry(
          -4026048880519542590L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -540),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -540),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -660)),
      new OctiBotEngine.OpeningBookEntry(
          -4016602361523190379L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", 140),
          new OctiBotEngine.OpeningBookCandidate("33c+a", 140),
          new OctiBotEngine.OpeningBookCandidate("33c+d", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -4003747425712152100L,
          8,
          new OctiBotEngine.OpeningBookCandidate("57+e", -2453),
          new OctiBotEngine.OpeningBookCandidate("77+f", -2453),
          new OctiBotEngine.OpeningBookCandidate("57+d", -2632)),
      new OctiBotEngine.OpeningBookEntry(
          -3998252552916272654L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33+b", 0),
          new OctiBotEngine.OpeningBookCandidate("53h-44", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -3989054136691859591L,
          8,
          new OctiBotEngine.OpeningBookCandidate("77+f", -1895),
          new OctiBotEngine.OpeningBookCandidate("57+d", -1895),
          new OctiBotEngine.OpeningBookCandidate("57+e", -1980)),
      new OctiBotEngine.OpeningBookEntry(
          -3986417867274505083L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", 280),
          new OctiBotEngine.OpeningBookCandidate("33a+c", 280),
          new OctiBotEngine.OpeningBookCandidate("33a+d", 140)),
      new OctiBotEngine.OpeningBookEntry(
          -3975494195553498707L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+b", 0),
          new OctiBotEngine.OpeningBookCandidate("53+h", 0),
          new OctiBotEngine.OpeningBookCandidate("33a+b", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -3972025897251000516L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+h", -120),
          new OctiBotEngine.OpeningBookCandidate("53+a", -120),
          new OctiBotEngine.OpeningBookCandidate("53+b", -280)),
      new OctiBotEngine.OpeningBookEntry(
          -3969328999660175001L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -400),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -400),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -520)),
      new OctiBotEngine.OpeningBookEntry(
          -3957487897088604881L,
          8,
          new OctiBotEngine.OpeningBookCandidate("77+e", -2512),
          new OctiBotEngine.OpeningBookCandidate("57+e", -2512),
          new OctiBotEngine.OpeningBookCandidate("37+e", -2512)),
      new OctiBotEngine.OpeningBookEntry(
          -3954604499181346514L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", 540),
          new OctiBotEngine.OpeningBookCandidate("33c+a", 540),
          new OctiBotEngine.OpeningBookCandidate("33c+d", 400)),
      new OctiBotEngine.OpeningBookEntry(
          -3945032056771690461L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", 0),
          new OctiBotEngine.OpeningBookCandidate("33a+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33a+d", -140)),
      new OctiBotEngine.OpeningBookEntry(
          -3943505375392322327L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", 140),
          new OctiBotEngine.OpeningBookCandidate("33b+c", 140),
          new OctiBotEngine.OpeningBookCandidate("33b+d", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -3943397122038467396L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", 400),
          new OctiBotEngine.OpeningBookCandidate("33b+c", 400),
          new OctiBotEngine.OpeningBookCandidate("33b+d", 140)),
      new OctiBotEngine.OpeningBookEntry(
          -3934748058743036631L,
          8,
          new OctiBotEngine.OpeningBookCandidate("32+b", -228),
          new OctiBotEngine.OpeningBookCandidate("52+h", -658),
          new OctiBotEngine.OpeningBookCandidate("42a+h", -1127)),
      new OctiBotEngine.OpeningBookEntry(
          -3934064700661530531L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+a", 0),
          new OctiBotEngine.OpeningBookCandidate("53b-64", 0),
          new OctiBotEngine.OpeningBookCandidate("53b+a", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -3926985339635711684L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1437),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1437),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1437)),
      new OctiBotEngine.OpeningBookEntry(
          -3923622092176845155L,
          8,
          new OctiBotEngine.OpeningBookCandidate("32+a", -1248),
          new OctiBotEngine.OpeningBookCandidate("42+h", -1248),
          new OctiBotEngine.OpeningBookCandidate("42+b", -2441)),
      new OctiBotEngine.OpeningBookEntry(
          -3917316810005285100L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1577),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1577),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1577)),
      new OctiBotEngine.OpeningBookEntry(
          -3892969435499788156L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -120),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -120),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -240)),
      new OctiBotEngine.OpeningBookEntry(
          -3889952893339909998L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", 260),
          new OctiBotEngine.OpeningBookCandidate("33h+c", 260),
          new OctiBotEngine.OpeningBookCandidate("33h+b", 140)),
      new OctiBotEngine.OpeningBookEntry(
          -3884262160299115063L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", -260),
          new OctiBotEngine.OpeningBookCandidate("33a+c", -260),
          new OctiBotEngine.OpeningBookCandidate("33a+d", -400)),
      new OctiBotEngine.OpeningBookEntry(
          -3862559437837172826L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+h", -283),
          new OctiBotEngine.OpeningBookCandidate("53a+b", -283),
          new OctiBotEngine.OpeningBookCandidate("53a+h", -539)),
      new OctiBotEngine.OpeningBookEntry(
          -3861902045745799077L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", 0),
          new OctiBotEngine.OpeningBookCandidate("33a+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33a+d", -140)),
      new OctiBotEngine.OpeningBookEntry(
          -3853427813477635333L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", -260),
          new OctiBotEngine.OpeningBookCandidate("33f+c", -260),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -380)),
      new OctiBotEngine.OpeningBookEntry(
          -3853193536739499807L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", 0),
          new OctiBotEngine.OpeningBookCandidate("53h-44", 0),
          new OctiBotEngine.OpeningBookCandidate("53h+a", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -3847454802975382933L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", -140),
          new OctiBotEngine.OpeningBookCandidate("33c+a", -140),
          new OctiBotEngine.OpeningBookCandidate("33c+d", -280)),
      new OctiBotEngine.OpeningBookEntry(
          -3825283734465657783L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33f+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -3803177460472521547L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", 140),
          new OctiBotEngine.OpeningBookCandidate("33a+c", 140),
          new OctiBotEngine.OpeningBookCandidate("33a+d", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -3802780933908118512L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33+b", -120),
          new OctiBotEngine.OpeningBookCandidate("53+b", -299)),
      new OctiBotEngine.OpeningBookEntry(
          -3801753148271509569L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", -260),
          new OctiBotEngine.OpeningBookCandidate("33c+a", -260),
          new OctiBotEngine.OpeningBookCandidate("33c+d", -400)),
      new OctiBotEngine.OpeningBookEntry(
          -3801419295199308355L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -777),
          new OctiBotEngine.OpeningBookCandidate("73+g", -777),
          new OctiBotEngine.OpeningBookCandidate("73+h", -777)),
      new OctiBotEngine.OpeningBookEntry(
          -3795788816547955953L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1317),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1317),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1317)),
      new OctiBotEngine.OpeningBookEntry(
          -3779733211184027592L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+h", 0),
          new OctiBotEngine.OpeningBookCandidate("33a+b", 0),
          new OctiBotEngine.OpeningBookCandidate("53+a", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -3772875160107480724L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1437),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1437),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1437)),
      new OctiBotEngine.OpeningBookEntry(
          -3766261355613958953L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33b+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33b+d", -260)),
      new OctiBotEngine.OpeningBookEntry(
          -3764334642929323596L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+h", 400),
          new OctiBotEngine.OpeningBookCandidate("33+a", 400),
          new OctiBotEngine.OpeningBookCandidate("64b+a", 400)),
      new OctiBotEngine.OpeningBookEntry(
          -3763363230364597458L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -120),
          new OctiBotEngine.OpeningBookCandidate("33b+a", -120),
          new OctiBotEngine.OpeningBookCandidate("73+h", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -3750685202845002480L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", 0),
          new OctiBotEngine.OpeningBookCandidate("33a+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33a+d", -140)),
      new OctiBotEngine.OpeningBookEntry(
          -3729017709692156906L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53g+h", -520),
          new OctiBotEngine.OpeningBookCandidate("33+b", -520),
          new OctiBotEngine.OpeningBookCandidate("33+a", -1010)),
      new OctiBotEngine.OpeningBookEntry(
          -3726066187697084549L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1577),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1577),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1577)),
      new OctiBotEngine.OpeningBookEntry(
          -3724239263738146837L,
          8,
          new OctiBotEngine.OpeningBookCandidate("77+e", 0),
          new OctiBotEngine.OpeningBookCandidate("77+g", 0),
          new OctiBotEngine.OpeningBookCandidate("77+f", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -3718034463974187910L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+h", 0),
          new OctiBotEngine.OpeningBookCandidate("33+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33+b", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -3709526634558599846L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1037),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1037),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1037)),
      new OctiBotEngine.OpeningBookEntry(
          -3704762092294043874L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+b", -120),
          new OctiBotEngine.OpeningBookCandidate("53h+a", -120),
          new OctiBotEngine.OpeningBookCandidate("53h-44", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -3704074339514051205L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1037),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1037),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1037)),
      new OctiBotEngine.OpeningBookEntry(
          -3701457694428886041L,
          8,
          new OctiBotEngine.OpeningBookCandidate("77+f", -2601),
          new OctiBotEngine.OpeningBookCandidate("57+b", -2601),
          new OctiBotEngine.OpeningBookCandidate("77+h", -2601)),
      new OctiBotEngine.OpeningBookEntry(
          -3678971149055803083L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+h", 120),
          new OctiBotEngine.OpeningBookCandidate("53a+b", 120),
          new OctiBotEngine.OpeningBookCandidate("73+a", 120)),
      new OctiBotEngine.OpeningBookEntry(
          -3672859302827576692L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33b+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33b+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33b+d", -260)),
      new OctiBotEngine.OpeningBookEntry(
          -3668938151973061026L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", 260),
          new OctiBotEngine.OpeningBookCandidate("33c+a", 260),
          new OctiBotEngine.OpeningBookCandidate("33c+d", 120)),
      new OctiBotEngine.OpeningBookEntry(
          -3665753790447568244L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33c+b", -400),
          new OctiBotEngine.OpeningBookCandidate("33c+a", -400),
          new OctiBotEngine.OpeningBookCandidate("33c+d", -540)),
      new OctiBotEngine.OpeningBookEntry(
          -3652694192298392433L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33d+a", 260),
          new OctiBotEngine.OpeningBookCandidate("33d+c", 260),
          new OctiBotEngine.OpeningBookCandidate("33d+b", 140)),
      new OctiBotEngine.OpeningBookEntry(
          -3641134910069102534L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33d+a", -140),
          new OctiBotEngine.OpeningBookCandidate("33d+c", -140),
          new OctiBotEngine.OpeningBookCandidate("33d+b", -260)),
      new OctiBotEngine.OpeningBookEntry(
          -3638757975786059457L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1297),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1297),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1297)),
      new OctiBotEngine.OpeningBookEntry(
          -3629233149168566806L,
          8,
          new OctiBotEngine.OpeningBookCandidate("57+f", -3100),
          new OctiBotEngine.OpeningBookCandidate("37+d", -3100),
          new OctiBotEngine.OpeningBookCandidate("57+e", -3100)),
      new OctiBotEngine.OpeningBookEntry(
          -3629085083546665193L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1437),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1437),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1437)),
      new OctiBotEngine.OpeningBookEntry(
          -3621627404009112916L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33f+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33f+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33f+b", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -3614869390766463791L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53a+b", 0),
          new OctiBotEngine.OpeningBookCandidate("73h+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33+a", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -3611604496142978277L,
          8,
          new OctiBotEngine.OpeningBookCandidate("53+a", 0),
          new OctiBotEngine.OpeningBookCandidate("73+h", -120),
          new OctiBotEngine.OpeningBookCandidate("73+a", -268)),
      new OctiBotEngine.OpeningBookEntry(
          -3602806040459831204L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+a!", 0),
          new OctiBotEngine.OpeningBookCandidate("53+a!", 0),
          new OctiBotEngine.OpeningBookCandidate("53+h", 0)),
      new OctiBotEngine.OpeningBookEntry(
          -3592016160170187157L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33a+b", 400),
          new OctiBotEngine.OpeningBookCandidate("33a+c", 400),
          new OctiBotEngine.OpeningBookCandidate("33a+d", 260)),
      new OctiBotEngine.OpeningBookEntry(
          -3587061548126014633L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", -140),
          new OctiBotEngine.OpeningBookCandidate("33h+c", -140),
          new OctiBotEngine.OpeningBookCandidate("33h+b", -260)),
      new OctiBotEngine.OpeningBookEntry(
          -3584057571789784939L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -520),
          new OctiBotEngine.OpeningBookCandidate("33b+a", -520),
          new OctiBotEngine.OpeningBookCandidate("73+h", -520)),
      new OctiBotEngine.OpeningBookEntry(
          -3577192401661643179L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1577),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1577),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1577)),
      new OctiBotEngine.OpeningBookEntry(
          -3575680993989612744L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33+b", -120),
          new OctiBotEngine.OpeningBookCandidate("53a+h", -120),
          new OctiBotEngine.OpeningBookCandidate("33+a", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -3558208249248000960L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", -540),
          new OctiBotEngine.OpeningBookCandidate("33h+c", -540),
          new OctiBotEngine.OpeningBookCandidate("33h+b", -660)),
      new OctiBotEngine.OpeningBookEntry(
          -3554609368764443235L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+h", -163),
          new OctiBotEngine.OpeningBookCandidate("53b+a", -163),
          new OctiBotEngine.OpeningBookCandidate("53b-64", -163)),
      new OctiBotEngine.OpeningBookEntry(
          -3551340274028636457L,
          8,
          new OctiBotEngine.OpeningBookCandidate("57+e", -2453),
          new OctiBotEngine.OpeningBookCandidate("37+d", -2453),
          new OctiBotEngine.OpeningBookCandidate("57+f", -2632)),
      new OctiBotEngine.OpeningBookEntry(
          -3539507309126104622L,
          8,
          new OctiBotEngine.OpeningBookCandidate("33h+a", 0),
          new OctiBotEngine.OpeningBookCandidate("33h+c", 0),
          new OctiBotEngine.OpeningBookCandidate("33h+b", -120)),
      new OctiBotEngine.OpeningBookEntry(
          -3520751532888603233L,
          8,
          new OctiBotEngine.OpeningBookCandidate("73+a", -1437),
          new OctiBotEngine.OpeningBookCandidate("73+g", -1437),
          new OctiBotEngine.OpeningBookCandidate("73+h", -1437))
    });
  }

    /** No rows of chunk6 stand in any file: it adds none (an empty chunk is harmless, see buildEntries). */
    private static OctiBotEngine.OpeningBookEntry[] chunk6() {
        return new OctiBotEngine.OpeningBookEntry[0];
    }
}
