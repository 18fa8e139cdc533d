/*
 * Draws a fixed octagonal emblem into a square ARGB pixel array using a small software rasterizer,
 * then can encode that array as an RGBA PNG with only the JDK's zip and stream classes.
 * renderPixels clamps the size, fills a rounded-square background, then paints layers back to
 * front, so each later shape covers or tints what is already there. The shape helpers either
 * overwrite pixels with opaque gradient colours or blend a colour over them with antialiased
 * coverage. Every helper indexes the array row-major as y * w + x and samples at pixel centres (x
 * + 0.5, y + 0.5). writePng renders, then encodePng builds the signature, IHDR, one IDAT and IEND
 * in memory before writeArgbPng writes the bytes out.
 */
package com.daltenor.octi;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Renders the app launcher icon as a raster without any Android graphics APIs.
 * <p>
 * Use {@link #writePng(int, File)} to emit the icon as a PNG file.
 * </p>
 */
public final class OctiAppIconRenderer {

    /**
     * Renders the icon as an ARGB pixel array of {@code size * size} elements.
     *
     * @param size edge length in pixels (clamped to 16..2048)
     */
    public static int[] renderPixels(int size) {
        // Clamps the edge length, e.g. 4000 becomes 2048 and 0 becomes 16, so the array holds at
        // most 2048 * 2048 = 4,194,304 ints.
        int s = Math.max(16, Math.min(2048, size));
        int[] pixels = new int[s * s];

        final double cx = s * 0.5;
        final double cy = s * 0.5;
        final double half = s * 0.5;
        // With s = 100 the centre is (50, 50) and the corner radius is 18 pixels.
        final double cornerR = s * 0.18;

        for (int y = 0; y < s; y++) {
            for (int x = 0; x < s; x++) {
                double px = x + 0.5;
                double py = y + 0.5;
                // Pixel centres outside the rounded square stay fully transparent, and the
                // background gradient skips them.
                if (!insideRoundedRect(px, py, 0, 0, s, s, cornerR)) {
                    pixels[y * s + x] = 0x00000000;
                    continue;
                }

                // Radial base gradient, darker toward the edges.
                double dist = Math.hypot(px - cx, py - cy) / (half * 1.42);
                int bgCol;
                if (dist < 0.58) {
                    bgCol = lerpColor(0xFF131C2E, 0xFF0B0F17, dist / 0.58);
                } else {
                    bgCol = lerpColor(0xFF0B0F17, 0xFF05070B, Math.min(1, (dist - 0.58) / 0.42));
                }

                // 4x4 checker tint with grid lines inside the tile.
                int gx = Math.min(3, (int) (px / s * 4.0));
                int gy = Math.min(3, (int) (py / s * 4.0));
                // Alternating tint by cell parity gives the checker pattern. It is blended at 26%
                // so the radial gradient still shows through.
                int cellTint = ((gx + gy) % 2 == 0) ? 0xFF1D2940 : 0xFF151E30;
                bgCol = blendColor(bgCol, cellTint, 0.26);
                // Half-width of each grid line. At s = 100 it is 0.85, so the centres 24.5 and
                // 25.5 both fall within it and each line is two pixels wide. At s = 1024 it grows
                // to 4.608.
                double lineThresh = Math.max(0.85, s * 0.0045);
                boolean onGridLine =
                        Math.abs(px - s * 0.25) < lineThresh
                                || Math.abs(px - s * 0.50) < lineThresh
                                || Math.abs(px - s * 0.75) < lineThresh
                                || Math.abs(py - s * 0.25) < lineThresh
                                || Math.abs(py - s * 0.50) < lineThresh
                                || Math.abs(py - s * 0.75) < lineThresh;
                if (onGridLine) {
                    bgCol = blendColor(bgCol, 0xFFC8A253, 0.34);
                }
                pixels[y * s + x] = bgCol;
            }
        }

        // Faint octagonal halo behind the main glyph.
        drawOctagonStroke(pixels, s, s, cx, cy, s * 0.4, Math.max(1.2, s * 0.008), 0x66C8A253);

        // Drop shadow under the main octagon.
        final double shadowSpread = s * 0.012;
        // Shadow octagon shifted right and down and blended at 0x88 alpha. The gold ring drawn
        // next covers most of it, leaving only the offset edge visible.
        fillOctagonFlat(pixels, s, s, cx + shadowSpread, cy + s * 0.022, 0.365 * s, 0x88000000);

        // Layer radii scale with s. For s = 100, rOuter = 35.5 and rDial = 29.82.
        double rOuter = s * 0.355;
        double rDial = rOuter * 0.84;
        double strokeMax = Math.max(1.2, s * 0.009);

        // Gold outer ring.
        fillOctagonGradient(pixels, s, s, cx, cy, rOuter, 0xFFFEF08A, 0xFFE4C070, 0xFF8C6523);
        drawOctagonStroke(pixels, s, s, cx, cy, rOuter, strokeMax, 0xFFFEF08A);

        // Dark center dial.
        fillOctagonRadial(pixels, s, s, cx, cy, rDial, 0xFF1E2C48, 0xFF0F172A, 0xFF060A13);
        drawOctagonStroke(pixels, s, s, cx, cy, rDial, Math.max(1.0, s * 0.008), 0xFFD97706);
        drawOctagonStroke(pixels, s, s, cx, cy, rDial * 0.85, Math.max(0.8, s * 0.005), 0x66FDE047);

        // Prongs in six directions; north gets its own longer prong below, south has none.
        double rPod = s * 0.215;
        double rProngBase = rPod * 0.70;
        double rNormalTip = rDial * 0.90;
        double rSuperTip = rOuter * 0.96;

        OctiDir[] normalDirs = {OctiDir.DIR_NE, OctiDir.DIR_E, OctiDir.DIR_SE,
                OctiDir.DIR_SW, OctiDir.DIR_W, OctiDir.DIR_NW};
        // Builds one five-point prong per listed direction, from inside the pod outward to the
        // tip.
        for (OctiDir dir : normalDirs) {
            double ux = dir.deltaX();
            // deltaY is negated so a positive value points up on a grid whose y grows downward.
            // This matches the north prong being drawn at cy minus an offset.
            double uy = -dir.deltaY();
            // Normalising to unit length makes the tip distance independent of the magnitude of
            // the direction deltas. Diagonal and straight prongs therefore end on the same radius.
            double len = Math.hypot(ux, uy);
            double nx = ux / len;
            double ny = uy / len;
            // Rotating the unit direction by 90 degrees gives the sideways axis used for the prong
            // widths.
            double perpX = -ny;
            double perpY = nx;
            double hwBase = Math.max(1.8, s * 0.024);
            double hwShoulder = Math.max(2.2, s * 0.030);
            double shDist = rNormalTip * 0.78;
            // Vertices go base-left, shoulder-left, tip, shoulder-right, base-right. The widest
            // point sits at 78% of the tip distance.
            double[] polyX = {
                    cx + nx * rProngBase - perpX * hwBase,
                    cx + nx * shDist - perpX * hwShoulder,
                    cx + nx * rNormalTip,
                    cx + nx * shDist + perpX * hwShoulder,
                    cx + nx * rProngBase + perpX * hwBase
            };
            double[] polyY = {
                    cy + ny * rProngBase - perpY * hwBase,
                    cy + ny * shDist - perpY * hwShoulder,
                    cy + ny * rNormalTip,
                    cy + ny * shDist + perpY * hwShoulder,
                    cy + ny * rProngBase + perpY * hwBase
            };
            // Fills with a light-to-dark diagonal gradient, then outlines in dark. The outline
            // must come second so it stays on top of the fill.
            fillPolygonShaded(pixels, s, s, polyX, polyY, 0xFFF8FAFC, 0xFFCBD5E1, 0xFF64748B);
            drawPolygonOutline(pixels, s, s, polyX, polyY, Math.max(1.0, s * 0.006), 0xFF0F172A);
        }

        // Longer north prong with a glow behind it.
        fillCircleAlpha(pixels, s, s, cx, cy - 0.78 * rSuperTip, s * 0.095, 0x44FDE047);
        // North prong heights, from the base near the pod to the tip. Each value is measured
        // upward from the centre.
        double yBase = cy - rProngBase;
        double yWing1 = cy - 0.62 * rSuperTip;
        double yNotch = cy - 0.70 * rSuperTip;
        double yWing2 = cy - 0.80 * rSuperTip;
        double yTip = cy - rSuperTip;
        double wBase = s * 0.030;
        double wWing1 = s * 0.064;
        double wNotch = s * 0.036;
        double wWing2 = s * 0.056;
        // Nine symmetric vertices run left side upward, then tip, then right side downward. The
        // notch is narrower than both wings, which gives the outline its stepped edge.
        double[] spX = {
                cx - wBase, cx - wWing1, cx - wNotch, cx - wWing2,
                cx, cx + wWing2, cx + wNotch, cx + wWing1, cx + wBase
        };
        double[] spY = {
                yBase, yWing1, yNotch, yWing2, yTip, yWing2, yNotch, yWing1, yBase
        };
        fillPolygonShaded(pixels, s, s, spX, spY, 0xFFFEF9C3, 0xFFFDE047, 0xFFD97706);
        drawPolygonOutline(pixels, s, s, spX, spY, Math.max(1.1, s * 0.007), 0xFFFFFBEB);

        // Central pod: shadow, gold rim and green inner dial.
        fillOctagonFlat(pixels, s, s, cx + s * 0.01, cy + s * 0.016, rPod * 1.05, 0x99000000);
        fillOctagonGradient(pixels, s, s, cx, cy, rPod, 0xFFFEF08A, 0xFFE4C070, 0xFF8C6523);
        drawOctagonStroke(pixels, s, s, cx, cy, rPod, Math.max(1.2, s * 0.010), 0xFFFDE047);
        double rPodInner = rPod * 0.82;
        // The inner octagon stays centred on the image, but its gradient origin is shifted up and
        // left by 0.16 rPod. This puts the lightest green off-centre.
        fillOctagonRadial(pixels, s, s, cx - rPod * 0.16, cy - rPod * 0.16, rPodInner, 0xFF6EE7B7, 0xFF10B981, 0xFF047857);
        drawOctagonStroke(pixels, s, s, cx, cy, rPodInner, Math.max(1.0, s * 0.007), 0xFF6EE7B7);

        // Eight sockets around the pod; north and south are highlighted.
        double sockDist = rPod * 0.88;
        double sockR = Math.max(1.4, s * 0.016);
        // One socket is drawn for each index 0..7 returned by OctiDir.fromIndex. Only DIR_N and
        // DIR_S get special colours.
        for (int d = 0; d < 8; d++) {
            OctiDir dir = OctiDir.fromIndex(d);
            double ux = dir.deltaX();
            double uy = -dir.deltaY();
            double len = Math.hypot(ux, uy);
            double nx = ux / len;
            double ny = uy / len;
            double sx = cx + nx * sockDist;
            double sy = cy + ny * sockDist;
            int fillCol = (dir == OctiDir.DIR_N) ? 0xFFFDE047 : ((dir == OctiDir.DIR_S) ? 0xFF0B0F17 : 0xFFE2E8F0);
            fillCircleAlpha(pixels, s, s, sx, sy, sockR, fillCol);
            drawCircleStroke(pixels, s, s, sx, sy, sockR, Math.max(0.8, s * 0.004), 0xFF064E3B);
        }

        // Star in the center.
        drawOctagonStroke(pixels, s, s, cx, cy, rPod * 0.56, Math.max(0.9, s * 0.006), 0xAA6EE7B7);
        double starOuter = rPod * 0.46;
        double starInner = rPod * 0.16;
        // Eight vertices alternate between four outer points on the axes and four inner points at
        // (plus or minus starInner, plus or minus starInner). Together they form a four-pointed
        // star.
        double[] starX = {
                cx, cx + starInner, cx + starOuter, cx + starInner,
                cx, cx - starInner, cx - starOuter, cx - starInner
        };
        double[] starY = {
                cy - starOuter, cy - starInner, cy, cy + starInner,
                cy + starOuter, cy + starInner, cy, cy - starInner
        };
        fillPolygonShaded(pixels, s, s, starX, starY, 0xFFFFFBEB, 0xFFFDE68A, 0xFFD97706);
        drawPolygonOutline(pixels, s, s, starX, starY, Math.max(0.8, s * 0.005), 0xFF78350F);
        // The centre dot has a radius of at least 1.5 pixels so it stays visible at small sizes.
        fillCircleAlpha(pixels, s, s, cx, cy, Math.max(1.5, rPod * 0.10), 0xFFFFFBEB);

        return pixels;
    }

    /**
     * Same pixel buffer as {@link #renderPixels(int)}.
     */
    public int[] renderIconPixels(int size) {
        return renderPixels(size);
    }

    /**
     * Writes a PNG file for the icon at the given edge size.
     *
     * @param size edge length in pixels
     * @param outFile destination file (parent directories are created if needed)
     */
    public static void writePng(int size, File outFile) throws IOException {
        // Clamping here keeps the width and height passed on equal to the edge of the array that
        // renderPixels returns, which is s * s long.
        int s = Math.max(16, Math.min(2048, size));
        int[] pixels = renderPixels(s);
        writeArgbPng(s, s, pixels, outFile);
    }

    /**
     * Writes ARGB pixels to a file as an RGBA PNG (color type 6, 8-bit channels) using only JDK classes.
     */
    public static void writeArgbPng(int width, int height, int[] argbPixels, File outFile) throws IOException {
        if (outFile == null) {
            throw new IllegalArgumentException("outFile must not be null");
        }
        File parent = outFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Encoding happens before the file is opened, so a bad buffer throws before any file is
        // created or truncated.
        byte[] pngBytes = encodePng(width, height, argbPixels);
        try (FileOutputStream fos = new FileOutputStream(outFile)) {
            fos.write(pngBytes);
            fos.flush();
        }
    }

    /**
     * Builds a PNG byte stream in memory (same layout as {@link #writeArgbPng(int, int, int[], File)}).
     */
    public static byte[] encodePng(int width, int height, int[] argbPixels) throws IOException {
        // The buffer may be longer than width * height; extra elements are ignored.
        if (width <= 0 || height <= 0 || argbPixels == null || argbPixels.length < width * height) {
            throw new IllegalArgumentException("Invalid image dimensions or pixel buffer");
        }
        // Each row is one filter byte plus 4 bytes per pixel, e.g. width 16 gives 65 bytes per
        // row.
        ByteArrayOutputStream rawScanlines = new ByteArrayOutputStream((width * 4 + 1) * height);
        for (int y = 0; y < height; y++) {
            rawScanlines.write(0); // filter type: None per scanline
            int rowOffset = y * width;
            for (int x = 0; x < width; x++) {
                int argb = argbPixels[rowOffset + x];
                // Reorders each ARGB int into the PNG's R, G, B, A byte order.
                rawScanlines.write((argb >>> 16) & 0xFF); // R
                rawScanlines.write((argb >>> 8) & 0xFF); // G
                rawScanlines.write(argb & 0xFF); // B
                rawScanlines.write((argb >>> 24) & 0xFF); // A
            }
        }
        byte[] uncompressed = rawScanlines.toByteArray();
        // A default Deflater produces zlib-wrapped data, which is the format PNG's IDAT chunk
        // requires.
        Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION);
        deflater.setInput(uncompressed);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream(uncompressed.length / 2 + 64);
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            int n = deflater.deflate(buf);
            // Stops if deflate returns nothing, so the loop cannot spin without progress.
            if (n <= 0) {
                break;
            }
            compressed.write(buf, 0, n);
        }
        deflater.end();

        ByteArrayOutputStream png = new ByteArrayOutputStream(compressed.size() + 128);
        // Fixed eight-byte PNG signature that starts every PNG stream.
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A});

        // IHDR is 13 bytes: width and height as big-endian ints, then five single-byte fields.
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream(13);
        DataOutputStream ihdrOut = new DataOutputStream(ihdr);
        ihdrOut.writeInt(width);
        ihdrOut.writeInt(height);
        ihdrOut.writeByte(8); // bit depth
        ihdrOut.writeByte(6); // color type: RGBA
        ihdrOut.writeByte(0); // compression method
        ihdrOut.writeByte(0); // filter method
        ihdrOut.writeByte(0); // interlace method
        ihdrOut.flush();
        writePngChunk(png, "IHDR", ihdr.toByteArray());

        // All compressed scanlines go into a single IDAT chunk. IEND carries no data.
        writePngChunk(png, "IDAT", compressed.toByteArray());
        writePngChunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    /**
     * Writes one chunk as a big-endian length, the type, the data, then a CRC computed over the
     * type and data but not the length.
     */
    private static void writePngChunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        DataOutputStream dos = new DataOutputStream(out);
        dos.writeInt(data.length);
        dos.write(typeBytes);
        dos.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        // The cast keeps the low 32 bits of the CRC, and writeInt writes them big-endian.
        dos.writeInt((int) crc.getValue());
        dos.flush();
    }

    /**
     * Checks the bounding box first. Inside it, points in a corner square pass only if they lie
     * within that corner's circle.
     */
    static boolean insideRoundedRect(double px, double py, double left, double top,
                                     double w, double h, double r) {
        if (px < left || px > left + w || py < top || py > top + h) {
            return false;
        }
        double right = left + w;
        double bottom = top + h;
        // The corner radius is limited to half the shorter side, e.g. w = h = 100 with r = 80 uses
        // 50.
        double cr = Math.max(0, Math.min(r, Math.min(w, h) * 0.5));
        if (px < left + cr && py < top + cr) {
            return Math.hypot(px - (left + cr), py - (top + cr)) <= cr;
        }
        if (px > right - cr && py < top + cr) {
            return Math.hypot(px - (right - cr), py - (top + cr)) <= cr;
        }
        if (px < left + cr && py > bottom - cr) {
            return Math.hypot(px - (left + cr), py - (bottom - cr)) <= cr;
        }
        if (px > right - cr && py > bottom - cr) {
            return Math.hypot(px - (right - cr), py - (bottom - cr)) <= cr;
        }
        return true;
    }

    /**
     * Treats radius as the distance to a vertex, with flat edges facing the axes. The axis limits
     * are the apothem and the diagonal limit is |dx| + |dy| <= apothem * sqrt 2. For radius 10 the
     * apothem is 9.24: (8, 3) passes (sum 11 <= 13.07), while (8, 6) fails (sum 14).
     */
    static boolean insideRegularOctagon(double px, double py, double cx, double cy, double radius) {
        double dx = Math.abs(px - cx);
        double dy = Math.abs(py - cy);
        double apothem = radius * Math.cos(Math.PI / 8.0);
        if (dx > apothem || dy > apothem) {
            return false;
        }
        return dx + dy <= apothem * 1.41421356237;
    }

    static void fillOctagonFlat(int[] pixels, int w, int h, double cx, double cy,
                                double radius, int argb) {
        // The bounding box is padded by one pixel and clamped to the image, so shapes partly off
        // the edge are safe.
        int minX = Math.max(0, (int) Math.floor(cx - radius - 1));
        int maxX = Math.min(w - 1, (int) Math.ceil(cx + radius + 1));
        int minY = Math.max(0, (int) Math.floor(cy - radius - 1));
        int maxY = Math.min(h - 1, (int) Math.ceil(cy + radius + 1));
        // Alpha comes from the colour's top byte, and the RGB is blended as opaque. For 0x88000000
        // this darkens by 136/255.
        double alpha = ((argb >>> 24) & 0xFF) / 255.0;
        for (int y = minY; y <= maxY; y++) {
            for (int x = minX; x <= maxX; x++) {
                if (!insideRegularOctagon(x + 0.5, y + 0.5, cx, cy, radius)) {
                    continue;
                }
                pixels[y * w + x] = blendColor(pixels[y * w + x], (argb | 0xFF000000), alpha);
            }
        }
    }

    static void fillOctagonGradient(int[] pixels, int w, int h, double cx, double cy,
                                    double radius,
                                    int cTopLeft, int cMid, int cBotRight) {
        int minX = Math.max(0, (int) Math.floor(cx - radius - 1));
        int maxX = Math.min(w - 1, (int) Math.ceil(cx + radius + 1));
        int minY = Math.max(0, (int) Math.floor(cy - radius - 1));
        int maxY = Math.min(h - 1, (int) Math.ceil(cy + radius + 1));
        for (int y = minY; y <= maxY; y++) {
            for (int x = minX; x <= maxX; x++) {
                double px = x + 0.5;
                double py = y + 0.5;
                if (!insideRegularOctagon(px, py, cx, cy, radius)) {
                    continue;
                }
                // t runs from 0 at the box's top-left corner to 1 at its bottom-right. The centre
                // gives t = 0.5, which is 0.05 / 0.55, about 9% of the way from cMid toward
                // cBotRight.
                double t = ((px - (cx - radius)) + (py - (cy - radius))) / (4.0 * radius);
                t = Math.max(0, Math.min(1, t));
                int col;
                if (t < 0.45) {
                    col = lerpColor(cTopLeft, cMid, t / 0.45);
                } else {
                    col = lerpColor(cMid, cBotRight, (t - 0.45) / 0.55);
                }
                // Overwrites the pixel, alpha included, so callers pass opaque colours.
                pixels[y * w + x] = col;
            }
        }
    }

    static void fillOctagonRadial(int[] pixels, int w, int h, double focalX, double focalY,
                                  double radius,
                                  int cCenter, int cMid, int cEdge) {
        // The octagon is always centred on the image. focalX and focalY only set where the radial
        // gradient starts.
        double cx = w * 0.5;
        double cy = h * 0.5;
        int minX = Math.max(0, (int) Math.floor(cx - radius - 2));
        int maxX = Math.min(w - 1, (int) Math.ceil(cx + radius + 2));
        int minY = Math.max(0, (int) Math.floor(cy - radius - 2));
        int maxY = Math.min(h - 1, (int) Math.ceil(cy + radius + 2));
        for (int y = minY; y <= maxY; y++) {
            for (int x = minX; x <= maxX; x++) {
                double px = x + 0.5;
                double py = y + 0.5;
                if (!insideRegularOctagon(px, py, cx, cy, radius)) {
                    continue;
                }
                // Distance from the focal point divided by 1.25 radius, clamped to 1. Points
                // beyond that distance get cEdge.
                double t = Math.hypot(px - focalX, py - focalY) / (radius * 1.25);
                t = Math.min(1, t);
                int col;
                if (t < 0.5) {
                    col = lerpColor(cCenter, cMid, t / 0.5);
                } else {
                    col = lerpColor(cMid, cEdge, (t - 0.5) / 0.5);
                }
                pixels[y * w + x] = col;
            }
        }
    }

    /**
     * Vertices at 22.5 + 45k degrees put the edges parallel to the axes and diagonals. This is the
     * same orientation insideRegularOctagon tests.
     */
    static void drawOctagonStroke(int[] pixels, int w, int h, double cx, double cy, double radius,
                                  double strokeWidth, int argb) {
        double[] vx = new double[8];
        double[] vy = new double[8];
        for (int i = 0; i < 8; i++) {
            double ang = (i * 45.0 + 22.5) * Math.PI / 180.0;
            vx[i] = cx + Math.cos(ang) * radius;
            vy[i] = cy + Math.sin(ang) * radius;
        }
        drawPolygonOutline(pixels, w, h, vx, vy, strokeWidth, argb);
    }

    /**
     * Even-odd ray test: toggles for each edge that straddles py and crosses the horizontal ray to
     * the right of px. The tiny epsilon keeps the denominator nonzero.
     */
    static boolean pointInPolygon(double px, double py, double[] vx, double[] vy) {
        boolean inside = false;
        int n = vx.length;
        int j = n - 1;
        for (int i = 0; i < n; j = i++) {
            double yi = vy[i];
            double yj = vy[j];
            boolean intersect = ((yi > py) != (yj > py))
                    && (px < (vx[j] - vx[i]) * (py - vy[i]) / (yj - yi + 1e-12) + vx[i]);
            if (intersect) {
                inside = !inside;
            }
        }
        return inside;
    }

    static void fillPolygonShaded(int[] pixels, int w, int h, double[] vx, double[] vy,
                                  int cLight, int cMid, int cDark) {
        double minX = vx[0];
        double maxX = vx[0];
        double minY = vy[0];
        double maxY = vy[0];
        for (int i = 1; i < vx.length; i++) {
            minX = Math.min(minX, vx[i]);
            maxX = Math.max(maxX, vx[i]);
            minY = Math.min(minY, vy[i]);
            maxY = Math.max(maxY, vy[i]);
        }
        int x0 = Math.max(0, (int) Math.floor(minX));
        int x1 = Math.min(w - 1, (int) Math.ceil(maxX));
        int y0 = Math.max(0, (int) Math.floor(minY));
        int y1 = Math.min(h - 1, (int) Math.ceil(maxY));
        // span is the bounding box width plus height, at least 1. This makes t run from 0 at the
        // top-left to 1 at the bottom-right.
        double span = Math.max(1.0, (maxX - minX) + (maxY - minY));
        for (int y = y0; y <= y1; y++) {
            for (int x = x0; x <= x1; x++) {
                double px = x + 0.5;
                double py = y + 0.5;
                if (!pointInPolygon(px, py, vx, vy)) {
                    continue;
                }
                double t = ((px - minX) + (py - minY)) / span;
                t = Math.max(0, Math.min(1, t));
                int col;
                if (t < 0.5) {
                    col = lerpColor(cLight, cMid, t * 2.0);
                } else {
                    col = lerpColor(cMid, cDark, (t - 0.5) * 2.0);
                }
                // Overwrites with the gradient colour, alpha included, rather than blending.
                pixels[y * w + x] = col;
            }
        }
    }

    static void drawPolygonOutline(int[] pixels, int w, int h, double[] vx, double[] vy,
                                   double thickness, int argb) {
        for (int i = 0; i < vx.length; i++) {
            int next = (i + 1) % vx.length;
            drawLineSegment(pixels, w, h, vx[i], vy[i], vx[next], vy[next], thickness, argb);
        }
    }

    static void drawLineSegment(int[] pixels, int w, int h, double x0, double y0, double x1, double y1,
                                double thickness, int argb) {
        // Half the stroke width is at least 0.5 pixel, so even thickness 0 draws a one-pixel line.
        double halfT = Math.max(0.5, thickness * 0.5);
        int minX = Math.max(0, (int) Math.floor(Math.min(x0, x1) - halfT - 1));
        int maxX = Math.min(w - 1, (int) Math.ceil(Math.max(x0, x1) + halfT + 1));
        int minY = Math.max(0, (int) Math.floor(Math.min(y0, y1) - halfT - 1));
        int maxY = Math.min(h - 1, (int) Math.ceil(Math.max(y0, y1) + halfT + 1));
        double dx = x1 - x0;
        double dy = y1 - y0;
        double lenSq = dx * dx + dy * dy;
        double baseAlpha = ((argb >>> 24) & 0xFF) / 255.0;
        int solid = argb | 0xFF000000;
        for (int y = minY; y <= maxY; y++) {
            for (int x = minX; x <= maxX; x++) {
                double px = x + 0.5;
                double py = y + 0.5;
                double t;
                // Projects the pixel centre onto the segment and clamps to its ends, giving
                // rounded caps. A zero-length segment uses its start point, which draws a dot.
                if (lenSq > 1e-9) {
                    t = ((px - x0) * dx + (py - y0) * dy) / lenSq;
                    t = Math.max(0, Math.min(1, t));
                } else {
                    t = 0;
                }
                double nx = x0 + t * dx;
                double ny = y0 + t * dy;
                double dist = Math.hypot(px - nx, py - ny);
                if (dist <= halfT + 0.5) {
                    // Coverage ramps over the outer pixel for antialiasing, e.g. halfT 1 and dist
                    // 1.2 give 0.3. The result is multiplied by the colour's own alpha.
                    double cov = Math.max(0, Math.min(1, (halfT + 0.5) - dist));
                    pixels[y * w + x] = blendColor(pixels[y * w + x], solid, baseAlpha * cov);
                }
            }
        }
    }

    static void fillCircleAlpha(int[] pixels, int w, int h, double cx, double cy, double r, int argb) {
        int minX = Math.max(0, (int) Math.floor(cx - r - 1));
        int maxX = Math.min(w - 1, (int) Math.ceil(cx + r + 1));
        int minY = Math.max(0, (int) Math.floor(cy - r - 1));
        int maxY = Math.min(h - 1, (int) Math.ceil(cy + r + 1));
        double baseAlpha = ((argb >>> 24) & 0xFF) / 255.0;
        int solid = argb | 0xFF000000;
        for (int y = minY; y <= maxY; y++) {
            for (int x = minX; x <= maxX; x++) {
                // Pixels more than half a pixel past the radius are skipped. Coverage is 1 inside
                // r - 0.5, e.g. r = 2 and dist 2.2 give 0.3.
                double dist = Math.hypot((x + 0.5) - cx, (y + 0.5) - cy);
                if (dist > r + 0.5) {
                    continue;
                }
                double cov = Math.max(0, Math.min(1, (r + 0.5) - dist));
                pixels[y * w + x] = blendColor(pixels[y * w + x], solid, baseAlpha * cov);
            }
        }
    }

    static void drawCircleStroke(int[] pixels, int w, int h, double cx, double cy, double r,
                                 double thickness, int argb) {
        double halfT = Math.max(0.5, thickness * 0.5);
        int minX = Math.max(0, (int) Math.floor(cx - r - halfT - 1));
        int maxX = Math.min(w - 1, (int) Math.ceil(cx + r + halfT + 1));
        int minY = Math.max(0, (int) Math.floor(cy - r - halfT - 1));
        int maxY = Math.min(h - 1, (int) Math.ceil(cy + r + halfT + 1));
        double baseAlpha = ((argb >>> 24) & 0xFF) / 255.0;
        int solid = argb | 0xFF000000;
        for (int y = minY; y <= maxY; y++) {
            for (int x = minX; x <= maxX; x++) {
                double dist = Math.hypot((x + 0.5) - cx, (y + 0.5) - cy);
                // Uses the distance from the circle's edge, so only a ring of width thickness
                // around radius r is drawn.
                double dr = Math.abs(dist - r);
                if (dr > halfT + 0.5) {
                    continue;
                }
                double cov = Math.max(0, Math.min(1, (halfT + 0.5) - dr));
                pixels[y * w + x] = blendColor(pixels[y * w + x], solid, baseAlpha * cov);
            }
        }
    }

    /**
     * Interpolates all four channels with t clamped to 0..1. For example, blue 0 to 255 at t = 0.5
     * rounds 127.5 to 128.
     */
    static int lerpColor(int c0, int c1, double t) {
        double u = Math.max(0, Math.min(1, t));
        int a0 = (c0 >>> 24) & 0xFF;
        int r0 = (c0 >>> 16) & 0xFF;
        int g0 = (c0 >>> 8) & 0xFF;
        int b0 = c0 & 0xFF;
        int a1 = (c1 >>> 24) & 0xFF;
        int r1 = (c1 >>> 16) & 0xFF;
        int g1 = (c1 >>> 8) & 0xFF;
        int b1 = c1 & 0xFF;
        int a = (int) Math.round(a0 + (a1 - a0) * u);
        int r = (int) Math.round(r0 + (r1 - r0) * u);
        int g = (int) Math.round(g0 + (g1 - g0) * u);
        int b = (int) Math.round(b0 + (b1 - b0) * u);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * Ignores both inputs' alpha bytes and always returns an opaque colour. For example, red 0
     * under red 255 at alpha 0.4 gives 102.
     */
    static int blendColor(int dst, int srcRgb, double alpha) {
        double a = Math.max(0, Math.min(1, alpha));
        int r0 = (dst >>> 16) & 0xFF;
        int g0 = (dst >>> 8) & 0xFF;
        int b0 = dst & 0xFF;
        int r1 = (srcRgb >>> 16) & 0xFF;
        int g1 = (srcRgb >>> 8) & 0xFF;
        int b1 = srcRgb & 0xFF;
        int r = (int) Math.round(r0 * (1 - a) + r1 * a);
        int g = (int) Math.round(g0 * (1 - a) + g1 * a);
        int b = (int) Math.round(b0 * (1 - a) + b1 * a);
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }
}
