package com.daltenor.octi;

/**
 * OctiBoardGeometry — board rotation, coordinate transforms, and pick helpers.
 *
 * <p>Coordinate conventions:</p>
 * <ul>
 *   <li>Board (native): {@code (1,1)} = bottom-left, {@code (gridWidth, gridHeight)} = top-right.</li>
 *   <li>Screen grid: integer {@code (col,row)} 0-origin from the top-left of the grid box.</li>
 *   <li>Pixel screen: floating point viewport coordinates, Y down.</li>
 * </ul>
 *
 * <p>This class contains no Swing/AWT imports.</p>
 */
public class OctiBoardGeometry {

    /** Rotations applied to the native board orientation. */
    public enum BoardRotation {
        /**
         * Under ROT_90 native north points left on screen and native (1,1) lands bottom-right.
         * Under ROT_180 (1,1) lands top-right. Under ROT_270 north points right and (1,1) lands
         * top-left.
         */
        ROT_0(0), ROT_90(90), ROT_180(180), ROT_270(270);
        private final int degrees;
        BoardRotation(int d) { this.degrees = d; }
        public int degrees() { return degrees; }
        public int getDegrees() { return degrees; }
    }

    // --- config ---
    private int viewportWidth;
    private int viewportHeight;
    private int gridWidth;   // native board width (1-based max)
    private int gridHeight;  // native board height (1-based max)
    private BoardRotation rotation;

    // --- derived layout (recomputed whenever config changes) ---
    private double cellSize;
    private double[] boardOuterRect = new double[4]; // x,y,w,h of grid box plus margin on every side
    private double[] gridInnerRect  = new double[4]; // x,y,w,h of the grid box

    public OctiBoardGeometry(int gridWidth, int gridHeight, double viewportWidth, double viewportHeight,
                             BoardRotation rotation) {
        // Fractional viewport sizes are rounded to whole pixels before layout.
        configure((int) Math.round(viewportWidth), (int) Math.round(viewportHeight),
                gridWidth, gridHeight, rotation);
    }

    public OctiBoardGeometry(int viewportWidth, int viewportHeight, int gridWidth, int gridHeight,
                             BoardRotation rotation) {
        configure(viewportWidth, viewportHeight, gridWidth, gridHeight, rotation);
    }

    public OctiBoardGeometry() {
        this(800, 800, 9, 9, BoardRotation.ROT_0);
    }

    public OctiBoardGeometry(int viewportWidth, int viewportHeight, int gridWidth, int gridHeight) {
        this(viewportWidth, viewportHeight, gridWidth, gridHeight, BoardRotation.ROT_0);
    }

    // -------------------------------------------------------------------------
    // Configuration
    // -------------------------------------------------------------------------

    public void configure(int viewportWidth, int viewportHeight, int gridWidth, int gridHeight,
                          BoardRotation rotation) {
        // Viewports below 64 px are raised to 64, so padding and cell size always stay positive.
        this.viewportWidth  = Math.max(64, viewportWidth);
        this.viewportHeight = Math.max(64, viewportHeight);
        // Board dimensions are clamped to 1..9: larger inputs become 9, and zero or negative ones
        // become 1.
        this.gridWidth      = clamp(gridWidth, 1, 9);
        this.gridHeight     = clamp(gridHeight, 1, 9);
        this.rotation       = (rotation != null) ? rotation : BoardRotation.ROT_0;
        recomputeLayout();
    }

    /**
     * Every setter ends by recomputing layout, so rects and cellSize never lag behind the config.
     */
    public void setViewportSize(int viewportWidth, int viewportHeight) {
        this.viewportWidth  = Math.max(64, viewportWidth);
        this.viewportHeight = Math.max(64, viewportHeight);
        recomputeLayout();
    }

    public void setGridDimensions(int gridWidth, int gridHeight) {
        this.gridWidth  = clamp(gridWidth, 1, 9);
        this.gridHeight = clamp(gridHeight, 1, 9);
        recomputeLayout();
    }

    public void setRotation(BoardRotation rotation) {
        // A null rotation becomes ROT_0.
        this.rotation = (rotation != null) ? rotation : BoardRotation.ROT_0;
        recomputeLayout();
    }

    public BoardRotation rotation()     { return rotation; }
    public BoardRotation getRotation()  { return rotation; }
    public int rotationDegrees()        { return rotation.degrees(); }
    public int getRotationDegrees()     { return rotation.degrees(); }
    public int viewportWidth()          { return viewportWidth; }
    public int getViewportWidth()       { return viewportWidth; }
    public int viewportHeight()         { return viewportHeight; }
    public int getViewportHeight()      { return viewportHeight; }
    public int gridWidth()              { return gridWidth; }
    public int getGridWidth()           { return gridWidth; }
    public int gridHeight()             { return gridHeight; }
    public int getGridHeight()          { return gridHeight; }
    public double cellSize()            { return cellSize; }
    public double getCellSize()         { return cellSize; }

    /**
     * Board rotation for a seat in the given game mode. Player A (or no seat) always uses ROT_0.
     */
    public static BoardRotation rotationForSeat(OctiGameMode mode, OctiPlayer seat) {
        // PLAYER_A and a null seat stay unrotated in every mode.
        if (seat == null || seat == OctiPlayer.PLAYER_A) return BoardRotation.ROT_0;
        // Only B is turned here; C or D, if passed, stay at ROT_0.
        if (mode == OctiGameMode.GAME_MODE_2 || mode == OctiGameMode.GAME_MODE_OFK) {
            // 2-player / OFK: player B uses 180°.
            return (seat == OctiPlayer.PLAYER_B) ? BoardRotation.ROT_180 : BoardRotation.ROT_0;
        }
        if (mode == OctiGameMode.GAME_MODE_4) {
            switch (seat) {
                case PLAYER_A: return BoardRotation.ROT_0;
                case PLAYER_B: return BoardRotation.ROT_90;
                case PLAYER_C: return BoardRotation.ROT_180;
                case PLAYER_D: return BoardRotation.ROT_270;
                default:       return BoardRotation.ROT_0;
            }
        }
        // GAME_MODE_UNDEF and a null mode both end here with ROT_0.
        return BoardRotation.ROT_0;
    }

    /** Convenience overload using int seat index (1..4). */
    public static BoardRotation rotationForSeat(OctiGameMode mode, int seat) {
        // Out-of-range indexes return before OctiPlayer.fromValue is called.
        if (seat < 1 || seat > 4) return BoardRotation.ROT_0;
        return rotationForSeat(mode, OctiPlayer.fromValue(seat));
    }

    /** Next rotation in the 0 -> 90 -> 180 -> 270 -> 0 cycle. */
    public static BoardRotation nextRotationClockwise(BoardRotation r) {
        // A null rotation restarts the cycle at ROT_0.
        if (r == null) return BoardRotation.ROT_0;
        switch (r) {
            case ROT_0:   return BoardRotation.ROT_90;
            case ROT_90:  return BoardRotation.ROT_180;
            case ROT_180: return BoardRotation.ROT_270;
            case ROT_270: return BoardRotation.ROT_0;
            default:      return BoardRotation.ROT_0;
        }
    }

    // -------------------------------------------------------------------------
    // Layout recomputation
    // -------------------------------------------------------------------------

    private int screenCols() {
        // A quarter turn swaps the axes, so screen columns count native rows. A 7-wide, 5-high
        // board at ROT_90 shows 5 columns and 7 rows.
        return (rotation == BoardRotation.ROT_90 || rotation == BoardRotation.ROT_270)
                ? gridHeight : gridWidth;
    }

    private int screenRows() {
        return (rotation == BoardRotation.ROT_90 || rotation == BoardRotation.ROT_270)
                ? gridWidth : gridHeight;
    }

    /**
     * Example for an 800x800 viewport and a 9x9 board: pad = 36, avail = 728, cellSize = 728/10.1
     * ≈ 72.08. The grid box is ≈ 648.7 px starting at ≈ 75.6, with a margin of ≈ 39.6.
     */
    private void recomputeLayout() {
        final int cols = Math.max(1, screenCols());
        final int rows = Math.max(1, screenRows());

        // Small padding relative to viewport so margins stay subtle.
        final double pad = Math.max(12.0, Math.min(viewportWidth, viewportHeight) * 0.045);
        final double availW = Math.max(32.0, viewportWidth  - pad * 2.0);
        final double availH = Math.max(32.0, viewportHeight - pad * 2.0);

        // Playing area = grid cells plus ~0.55 cell margin on each side.
        final double cellW = availW / (cols + 1.1);
        final double cellH = availH / (rows + 1.1);
        // The smaller fit wins, so cells stay square and the board fits both ways; cells are never
        // below 4 px.
        cellSize = Math.max(4.0, Math.min(cellW, cellH));

        final double gridW = cols * cellSize;
        final double gridH = rows * cellSize;
        final double margin = cellSize * 0.55;

        // The grid box is centred in the full viewport, not in the padded area.
        final double gridLeft = (viewportWidth - gridW) * 0.5;
        final double gridTop  = (viewportHeight - gridH) * 0.5;

        // Fresh arrays are built each time, so clones handed out earlier are never altered.
        gridInnerRect = new double[] { gridLeft, gridTop, gridW, gridH };
        boardOuterRect = new double[] {
                gridLeft - margin,
                gridTop  - margin,
                gridW + margin * 2.0,
                gridH + margin * 2.0
        };
    }

    // -------------------------------------------------------------------------
    // Coordinate transforms
    // -------------------------------------------------------------------------

    /**
     * Board-1 (x1,y1: 1,1 = SW corner, gridWidth,gridHeight = NE) to screen grid (col,row,
     * 0-origin from top-left of the grid box).
     *
     * @return false if off-board
     */
    private boolean boardToScreenGrid(int x1, int y1, int[] outColRow) {
        // Off-board input returns false and leaves outColRow untouched; the array needs at least 2
        // entries.
        if (x1 < 1 || x1 > gridWidth || y1 < 1 || y1 > gridHeight) return false;
        switch (rotation) {
            case ROT_0:
                outColRow[0] = x1 - 1;
                outColRow[1] = gridHeight - y1;
                break;
            case ROT_90:
                // On a 9x9 board, native (2,9) maps to col 0, row 7.
                outColRow[0] = gridHeight - y1;
                outColRow[1] = gridWidth - x1;
                break;
            case ROT_180:
                outColRow[0] = gridWidth - x1;
                outColRow[1] = y1 - 1;
                break;
            case ROT_270:
                outColRow[0] = y1 - 1;
                outColRow[1] = x1 - 1;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Inverse of {@link #boardToScreenGrid}: screen grid (col,row 0-origin) to board-1.
     * Caller must ensure col/row are within the rotated on-board region.
     */
    private void screenGridToBoard(int col, int row, int[] outXY1) {
        // Each case inverts the matching boardToScreenGrid case, so they change together. At
        // ROT_90 on 9x9, col 0, row 7 gives (2,9).
        switch (rotation) {
            case ROT_0:
                outXY1[0] = col + 1;
                outXY1[1] = gridHeight - row;
                break;
            case ROT_90:
                outXY1[0] = gridWidth - row;
                outXY1[1] = gridHeight - col;
                break;
            case ROT_180:
                outXY1[0] = gridWidth - col;
                outXY1[1] = row + 1;
                break;
            case ROT_270:
                outXY1[0] = row + 1;
                outXY1[1] = col + 1;
                break;
            default:
                break;
        }
    }

    // -------------------------------------------------------------------------
    // Rectangles / points
    // -------------------------------------------------------------------------

    /** Outer playing-area rectangle (grid box plus margins) {x,y,w,h}. */
    public double[] boardOuterRect() { return boardOuterRect.clone(); }

    /** Inner grid box rectangle {x,y,w,h}. */
    public double[] gridInnerRect() { return gridInnerRect.clone(); }

    /**
     * Screen rect {x,y,w,h} for a board cell in <strong>native</strong> 1-based coordinates.
     * All zeros if off-board.
     */
    public double[] squareRect(int x1, int y1) {
        final int[] colRow = new int[2];
        if (!boardToScreenGrid(x1, y1, colRow)) {
            return new double[] { 0, 0, 0, 0 };
        }
        final double sx = gridInnerRect[0] + colRow[0] * cellSize;
        final double sy = gridInnerRect[1] + colRow[1] * cellSize;
        return new double[] { sx, sy, cellSize, cellSize };
    }

    /** Screen rect for 0-based native (x0,y0) where (0,0) is bottom-left. */
    public double[] squareRect0(int x0, int y0) {
        // 0-based (0,0) is native (1,1), the bottom-left cell.
        return squareRect(x0 + 1, y0 + 1);
    }

    /** Screen center {cx,cy} for native 1-based (x1,y1). {0,0} if off-board. */
    public double[] squareCenter(int x1, int y1) {
        final double[] r = squareRect(x1, y1);
        // cellSize is at least 4, so a zero width can only mean squareRect rejected the cell.
        if (r[2] <= 0 || r[3] <= 0) return new double[] { 0, 0 };
        return new double[] { r[0] + r[2] * 0.5, r[1] + r[3] * 0.5 };
    }

    public double[] squareCenter0(int x0, int y0) {
        return squareCenter(x0 + 1, y0 + 1);
    }

    public boolean screenToSquare(double px, double py, int[] outXY1) {
        if (outXY1 == null || outXY1.length < 2) return false;
        // Bounds are half-open: a point exactly on the grid box's right or bottom edge belongs to
        // no cell.
        if (px < gridInnerRect[0] || px >= gridInnerRect[0] + gridInnerRect[2]) return false;
        if (py < gridInnerRect[1] || py >= gridInnerRect[1] + gridInnerRect[3]) return false;

        final int cols = screenCols();
        final int rows = screenRows();
        final int col = (int) Math.floor((px - gridInnerRect[0]) / cellSize);
        final int row = (int) Math.floor((py - gridInnerRect[1]) / cellSize);
        // Guards against floor results that floating-point rounding pushes to cols or rows.
        if (col < 0 || col >= cols || row < 0 || row >= rows) return false;

        screenGridToBoard(col, row, outXY1);
        // outXY1 has already been written even when this range check returns false.
        return outXY1[0] >= 1 && outXY1[0] <= gridWidth && outXY1[1] >= 1 && outXY1[1] <= gridHeight;
    }

    /** Screen point to native 0-based (x0,y0). Returns false if outside the board. */
    public boolean screenToSquare0(double px, double py, int[] outXY0) {
        // On false, outXY0 is left unchanged.
        if (outXY0 == null || outXY0.length < 2) return false;
        final int[] xy1 = new int[2];
        if (!screenToSquare(px, py, xy1)) return false;
        outXY0[0] = xy1[0] - 1;
        outXY0[1] = xy1[1] - 1;
        return true;
    }

    // -------------------------------------------------------------------------
    // Direction vectors (screen space) — for exact sector hit tests
    // -------------------------------------------------------------------------

    /**
     * Logical direction to a <em>screen</em> unit vector (Y down) after the current board rotation.
     * Logical setup: N = (0,+1) up, E = (+1,0) right, and so on.
     */
    public double[] dirUnitVectorScreen(OctiDir dir) {
        if (dir == null || dir == OctiDir.DIR_UNDEF) return new double[] { 0, 0 };
        final double dx = dir.deltaX();
        final double dy = dir.deltaY();
        double sx = 0;
        double sy = 0;
        switch (rotation) {
            // Native y grows upward and screen y grows downward, hence dy is negated at ROT_0.
            case ROT_0:   sx = dx;  sy = -dy; break;
            case ROT_90:  sx = -dy; sy = -dx; break;
            case ROT_180: sx = -dx; sy = dy;  break;
            case ROT_270: sx = dy;  sy = dx;  break;
            default: break;
        }
        // Diagonals have length √2 here, so all results are scaled to unit length; NE at ROT_0
        // becomes ≈ (0.707, -0.707).
        final double len = Math.hypot(sx, sy);
        if (len <= 1e-9) return new double[] { 0, 0 };
        return new double[] { sx / len, sy / len };
    }

    /**
     * Exact compass-sector hit test in <strong>screen pixel</strong> space (no neighbor snapping).
     *
     * <p>At each direction, sectors are 45 degrees wide and span from the inner radius to the outer
     * radius of the source pod ring.</p>
     *
     * @param podCenterX pod center X in screen px (pixel origin matches {@link #squareRect}/{@link #squareCenter})
     * @param podCenterY pod center Y in screen px
     * @param innerRadius inner radius of the source pod ring
     * @param outerRadius outer radius of the source pod ring
     * @param cursorX cursor X in screen px
     * @param cursorY cursor Y in screen px
     * @return the octi direction hit, or {@link OctiDir#DIR_UNDEF} if outside the ring annulus
     */
    public OctiDir hitTestCompassSector(double podCenterX, double podCenterY,
                                        double innerRadius, double outerRadius,
                                        double cursorX, double cursorY) {
        // A negative inner radius, or an outer radius not above it, rejects every point.
        if (innerRadius < 0 || outerRadius <= innerRadius) return OctiDir.DIR_UNDEF;
        final double vx = cursorX - podCenterX;
        final double vy = cursorY - podCenterY;
        final double dist = Math.hypot(vx, vy);
        // Both ring boundaries count as hits.
        if (dist < innerRadius || dist > outerRadius) return OctiDir.DIR_UNDEF;
        // This is reachable only when innerRadius is 0; it avoids dividing by zero with the cursor
        // on the centre.
        if (dist < 1e-9) return OctiDir.DIR_UNDEF;

        final double ux = vx / dist;
        final double uy = vy / dist;

        OctiDir bestDir = OctiDir.DIR_UNDEF;
        // This starts below any cosine, so the first direction always replaces it.
        double bestDot = -2.0;
        // The largest dot product means the smallest angle, giving each direction ±22.5° around
        // its rotated vector. On an exact boundary the lower index wins because the test is
        // strict.
        for (int d = 0; d < OctiDir.DIR_MAX; ++d) {
            final OctiDir dir = OctiDir.fromIndex(d);
            final double[] du = dirUnitVectorScreen(dir);
            final double dot = du[0] * ux + du[1] * uy;
            if (dot > bestDot) {
                bestDot = dot;
                bestDir = dir;
            }
        }
        return bestDir;
    }

    /**
     * Overload using pod center as double[2] = {cx, cy}.
     */
    public OctiDir hitTestCompassSector(double[] podCenter,
                                        double innerRadius, double outerRadius,
                                        double cursorX, double cursorY) {
        if (podCenter == null || podCenter.length < 2) return OctiDir.DIR_UNDEF;
        return hitTestCompassSector(podCenter[0], podCenter[1],
                innerRadius, outerRadius, cursorX, cursorY);
    }

    // -------------------------------------------------------------------------
    // Stack fan-out (rectangles only)
    // -------------------------------------------------------------------------

    /**
     * Overlay rect {x,y,w,h} above (or below, near the top edge) a board square for a stack fan-out.
     * Width grows with the pod count (up to 8 slots); horizontally clamped inside
     * {@link #boardOuterRect()}.
     */
    public double[] stackFanOverlayRect(double[] sqRect, int numPods) {
        // A missing, short or empty square rect, or no pods, gives an all-zero rect.
        if (sqRect == null || sqRect.length < 4 || sqRect[2] <= 0 || sqRect[3] <= 0 || numPods <= 0) {
            return new double[] { 0, 0, 0, 0 };
        }
        // The width stops growing past 8 pods.
        final int clampedPods = clamp(numPods, 1, 8);

        // Rows of up to 8 pod slots that scale with the square.
        final double slotW = sqRect[2] * 0.78;
        final double slotH = sqRect[3] * 0.78;
        final double pad   = sqRect[2] * 0.08;

        // Example for a 72 px square with 3 pods: slot 56.16, pad 5.76, width 3*56.16 + 4*5.76 =
        // 191.52, height 67.68.
        final double totalW = clampedPods * slotW + (clampedPods + 1) * pad;
        final int fanRows = (numPods + 7) / 8;
        final double totalH = fanRows * slotH + (fanRows + 1) * pad;

        final double cx = sqRect[0] + sqRect[2] * 0.5;

        double left = cx - totalW * 0.5;
        // Keep inside outer playing area.
        final double minLeft = boardOuterRect[0] + 4.0;
        // The max keeps maxLeft ≥ minLeft, so an overlay wider than the board is pinned to the
        // left inset.
        final double maxLeft = Math.max(minLeft, boardOuterRect[0] + boardOuterRect[2] - totalW - 4.0);
        left = clampDouble(left, minLeft, maxLeft);

        // The overlay sits 6 px above the square. If that crosses the outer rect's top inset, it
        // goes 6 px below instead; the bottom is not checked.
        double top = sqRect[1] - totalH - 6.0;
        if (top < boardOuterRect[1] + 4.0) {
            top = sqRect[1] + sqRect[3] + 6.0;
        }

        return new double[] { left, top, totalW, totalH };
    }

    /**
     * Square rect for (x,y) given either as native 1-based or as native 0-based coordinates.
     */
    private double[] resolveSquareRectFlexible(int x, int y) {
        // If caller passes native 1-based board coordinates, prefer squareRect.
        if (x >= 1 && x <= gridWidth && y >= 1 && y <= gridHeight) {
            // Values valid in both systems are always read as 1-based. (3,4) is native (3,4),
            // while (0,4) is native (1,5).
            return squareRect(x, y);
        }
        // Otherwise treat as native 0-based (x0,y0).
        if (x >= 0 && x < gridWidth && y >= 0 && y < gridHeight) {
            // Reached only when x or y is 0.
            return squareRect0(x, y);
        }
        return new double[] { 0, 0, 0, 0 };
    }

    /**
     * Input goes through resolveSquareRectFlexible, so 0-based coordinates with no zero are read
     * as 1-based.
     */
    public double[] stackFanOverlayRect(int x, int y, int numPods) {
        return stackFanOverlayRect(resolveSquareRectFlexible(x, y), numPods);
    }

    /** Overlay rect for native 0-based (x0,y0). */
    public double[] stackFanOverlayRect0(int x0, int y0, int numPods) {
        return stackFanOverlayRect(squareRect0(x0, y0), numPods);
    }

    /**
     * Slot i = 0..numPods-1 inside the overlay. Slots are laid out left-to-right in rows of 8;
     * rectangles only.
     */
    public double[] stackFanSlotRect(double[] sqRect, int numPods, int slotIndex) {
        if (sqRect == null || sqRect.length < 4 || sqRect[2] <= 0 || sqRect[3] <= 0
                || numPods <= 0 || slotIndex < 0 || slotIndex >= numPods) {
            return new double[] { 0, 0, 0, 0 };
        }
        final double[] overlay = stackFanOverlayRect(sqRect, numPods);
        if (overlay[2] <= 0 || overlay[3] <= 0) {
            return new double[] { 0, 0, 0, 0 };
        }

        // Rows of up to 8 equal slots with pad between.
        final double slotW = sqRect[2] * 0.78;
        final double slotH = sqRect[3] * 0.78;
        final double pad   = sqRect[2] * 0.08;

        // In the 72 px example, slot 1 starts at overlay x + 5.76 + 61.92 = overlay x + 67.68.
        final double sx = overlay[0] + pad + (slotIndex % 8) * (slotW + pad);
        final double sy = overlay[1] + pad + (slotIndex / 8) * (slotH + pad);

        return new double[] { sx, sy, slotW, slotH };
    }

    public double[] stackFanSlotRect(int x, int y, int numPods, int slotIndex) {
        return stackFanSlotRect(resolveSquareRectFlexible(x, y), numPods, slotIndex);
    }

    public double[] stackFanSlotRect0(int x0, int y0, int numPods, int slotIndex) {
        return stackFanSlotRect(squareRect0(x0, y0), numPods, slotIndex);
    }

    /**
     * If the cursor is on a fan slot, returns slot index 0..numPods-1; otherwise -1
     * (outside the overlay or inside it but not on a slot).
     */
    public int hitTestStackFanSlot(double[] sqRect, int numPods, double cursorX, double cursorY) {
        if (sqRect == null || sqRect.length < 4 || sqRect[2] <= 0 || sqRect[3] <= 0 || numPods <= 0) {
            return -1;
        }
        final double[] overlay = stackFanOverlayRect(sqRect, numPods);
        // Points outside the overlay are rejected before the per-slot loop.
        if (!rectContains(overlay, cursorX, cursorY)) return -1;

        for (int i = 0; i < numPods; ++i) {
            final double[] slot = stackFanSlotRect(sqRect, numPods, i);
            if (rectContains(slot, cursorX, cursorY)) return i;
        }
        return -1; // inside overlay but not on a slot
    }

    /** Hit-test fan slots for native 1-based or 0-based (x,y). Returns -1 if not on a slot. */
    public int hitTestStackFanSlot(int x, int y, int numPods, double cursorX, double cursorY) {
        return hitTestStackFanSlot(resolveSquareRectFlexible(x, y), numPods, cursorX, cursorY);
    }

    /** Hit-test fan slots for native 0-based (x0,y0). Returns -1 if not on a slot. */
    public int hitTestStackFanSlot0(int x0, int y0, int numPods, double cursorX, double cursorY) {
        return hitTestStackFanSlot(squareRect0(x0, y0), numPods, cursorX, cursorY);
    }

    // -------------------------------------------------------------------------
    // Utilities
    // -------------------------------------------------------------------------

    private static boolean rectContains(double[] r, double px, double py) {
        // Edges are inclusive on all four sides, unlike the half-open grid test in screenToSquare.
        return r != null && r.length >= 4
                && px >= r[0] && px <= r[0] + r[2]
                && py >= r[1] && py <= r[1] + r[3];
    }

    private static int clamp(int val, int min, int max) {
        return Math.max(min, Math.min(max, val));
    }

    private static double clampDouble(double val, double min, double max) {
        return Math.max(min, Math.min(max, val));
    }
}
