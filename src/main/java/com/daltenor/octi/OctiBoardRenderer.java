/*
 * Paints a board scene into a row-major ARGB int buffer (index y * width + x) in back-to-front
 * layers: window fill, bevelled outer plate, compass rose, coordinate pips, edgeless-board portal
 * marks, checkered squares with home and neutral badges, move guides, pod stacks, a prong-slot
 * ring, a stack fan overlay, capture banners and a confirmation bar. Every later layer paints over
 * earlier ones, so the order of steps in render decides what stays visible. OctiBoardGeometry
 * supplies all screen rectangles and direction vectors, OctiPalette supplies colours, and
 * OctiMoveComposer supplies drag state, legal targets and the selected stack pod. The instance
 * fields hold transient hover and stack-fan state that callers set before render; the static entry
 * points use a fresh renderer, so that state starts empty. Coordinates passed between these
 * classes are 1-based, while board squares are read with 0-based indices (x - 1, y - 1).
 */
package com.daltenor.octi;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Software raster painter for {@link OctiBoard} using {@link OctiBoardGeometry},
 * {@link OctiPalette}, and interaction state from {@link OctiMoveComposer}.
 *
 * <p>All drawing is CPU-side into an ARGB buffer.</p>
 */
public final class OctiBoardRenderer {

  /**
   * 1-based column and row of the square whose stack is fanned out; -1 means no fan, because
   * render only draws the fan when both values are at least 1.
   */
  private int stackFanX = -1;
  private int stackFanY = -1;
  /**
   * 1-based hovered square; any value below 1 turns off the guides, the pod highlight and the
   * prong-slot ring that depend on it.
   */
  private int hoverSquareX = -1;
  private int hoverSquareY = -1;
  /**
   * Direction of the prong slot under the pointer, compared against each of the eight ring slots
   * in render; DIR_UNDEF is stored when no direction is given.
   */
  private OctiDir hoverProngDir = OctiDir.DIR_UNDEF;

  public OctiBoardRenderer() {}

  /**
   * Takes effect on the next render call, which draws the fan only if the square is on the board
   * and holds at least two pods.
   */
  public void openStackFanAt(int boardX, int boardY) {
    this.stackFanX = boardX;
    this.stackFanY = boardY;
  }

  /**
   * Restores the -1 sentinel, which fails the ">= 1" test in render and so hides the fan.
   */
  public void closeStackFan() {
    this.stackFanX = -1;
    this.stackFanY = -1;
  }

  /**
   * Stores a null prong direction as DIR_UNDEF so the equality test in render never compares
   * against null; passing 0 or -1 for the square clears hover effects.
   */
  public void setHoverSquare(int boardX, int boardY, OctiDir prongSelectionDir) {
    this.hoverSquareX = boardX;
    this.hoverSquareY = boardY;
    this.hoverProngDir = (prongSelectionDir == null) ? OctiDir.DIR_UNDEF : prongSelectionDir;
  }

  /** Full thematic composite using empty transient state. */
  public static int[] renderBoardPixels(OctiBoard board, OctiMoveComposer composer,
      OctiBoardGeometry geo, OctiThemeId theme) {
    // A new renderer carries no hover or fan state, so only board and composer state show in the
    // result.
    return new OctiBoardRenderer().render(board, composer, geo, theme);
  }

  /** Convenience overload: builds {@link OctiBoardGeometry} from the viewport size, board dimensions and {@link OctiBoardGeometry.BoardRotation}. */
  public static int[] renderBoardPixels(OctiBoard board, OctiMoveComposer composer,
      OctiThemeId theme, OctiBoardGeometry.BoardRotation rotation, int viewportWidth, int viewportHeight) {
    // Without a board, a 9 by 9 grid is assumed so the frame and labels can still be laid out.
    OctiBoardGeometry geo = new OctiBoardGeometry(viewportWidth, viewportHeight,
        (board != null) ? board.getBoardWidth() : 9,
        (board != null) ? board.getBoardHeight() : 9,
        rotation);
    return new OctiBoardRenderer().render(board, composer, geo, theme);
  }

  /**
   * Draws every layer in a fixed order into a new buffer and returns it; board, composer and
   * geometry may each be null, and the layers that need them are then skipped or fall back to
   * defaults.
   */
  public int[] render(OctiBoard board, OctiMoveComposer composer, OctiBoardGeometry geo, OctiThemeId theme) {
    // A missing geometry falls back to an 800 by 800 viewport with no rotation, sized to the board
    // or to 9 by 9.
    OctiBoardGeometry geometry = (geo != null) ? geo
        : new OctiBoardGeometry(800, 800, (board != null) ? board.getBoardWidth() : 9,
            (board != null) ? board.getBoardHeight() : 9, OctiBoardGeometry.BoardRotation.ROT_0);
    // The buffer is at least 64 pixels on each side; every fill and stroke clips to w and h, so
    // shapes outside it are cut off rather than indexed out of range.
    int w = Math.max(64, geometry.viewportWidth());
    int h = Math.max(64, geometry.viewportHeight());
    OctiPalette pal = OctiPalette.forTheme(theme);
    int[] pixels = new int[w * h];
    // The whole buffer starts as the window background, so any pixel no later layer touches shows
    // that colour.
    Arrays.fill(pixels, pal.windowBg);

    double[] outer = geometry.boardOuterRect();
    double[] grid = geometry.gridInnerRect();
    // The plate gradient runs diagonally from top-left to bottom-right: 12% toward white at the
    // start, the plain frame colour in the middle and 25% toward black at the end.
    fillRectGradient(pixels, w, h, outer[0], outer[1], outer[2], outer[3],
        OctiAppIconRenderer.lerpColor(pal.boardOuterFrame, 0xFFFFFFFF, 0.12),
        pal.boardOuterFrame,
        OctiAppIconRenderer.lerpColor(pal.boardOuterFrame, 0xFF000000, 0.25));
    // A light outline on the plate edge and a dark one inset by 3 pixels form the bevel; the inset
    // size is kept at 2 or more so a tiny plate still yields a rectangle.
    drawRectOutline(pixels, w, h, outer[0], outer[1], outer[2], outer[3], 2.6, pal.boardBevelLight);
    drawRectOutline(pixels, w, h, outer[0] + 3, outer[1] + 3, Math.max(2.0, outer[2] - 6), Math.max(2.0, outer[3] - 6),
        1.6, pal.boardBevelDark);

    int gw = geometry.gridWidth();
    int gh = geometry.gridHeight();
    double cell = geometry.cellSize();
    // Gutter between outer board plate and the inner play grid.
    double gutter = (outer[2] - grid[2]) * 0.5;
    double roseSize = Math.max(16, 0.9 * gutter);
    double roseCx = outer[0] + outer[2] - 0.5 * roseSize - 3;
    double roseCy = outer[1] + 0.5 * roseSize + 3;
    paintCompassRose(pixels, w, h, roseCx, roseCy, 0.44 * roseSize, geometry, pal);

    // For 0 and 180 degree rotations columns run across the screen, so column pips go above and
    // below the grid; for other rotations columns run up and down, and their pips move to the left
    // and right gutters.
    boolean upright = geometry.rotation() == OctiBoardGeometry.BoardRotation.ROT_0
        || geometry.rotation() == OctiBoardGeometry.BoardRotation.ROT_180;
    // Row 1 and row gh squares give each column's on-screen centre at both ends of the grid, which
    // keeps pips aligned whatever the rotation.
    for (int x = 1; x <= gw; x++) {
      double[] rBot = geometry.squareRect(x, 1);
      double[] rTop = geometry.squareRect(x, gh);
      if (upright) {
        paintDigitPip(pixels, w, h, rBot[0] + 0.5 * rBot[2], grid[1] + grid[3] + 0.5 * gutter, cell * 0.1, x, pal.coordLabel);
        paintDigitPip(pixels, w, h, rTop[0] + 0.5 * rTop[2], outer[1] + 0.5 * gutter, cell * 0.1, x, pal.coordLabel);
      } else {
        paintDigitPip(pixels, w, h, outer[0] + 0.5 * gutter, rBot[1] + 0.5 * rBot[3], cell * 0.1, x, pal.coordLabel);
        paintDigitPip(pixels, w, h, (grid[0] + grid[2]) + 0.5 * gutter, rTop[1] + 0.5 * rTop[3], cell * 0.1, x, pal.coordLabel);
      }
    }
    // Same scheme for rows, using the squares in column 1 and column gw, with the axes swapped
    // relative to the column loop.
    for (int y = 1; y <= gh; y++) {
      double[] rLeft = geometry.squareRect(1, y);
      double[] rRight = geometry.squareRect(gw, y);
      if (upright) {
        paintDigitPip(pixels, w, h, outer[0] + 0.5 * gutter, rLeft[1] + 0.5 * rLeft[3], cell * 0.1, y, pal.coordLabel);
        paintDigitPip(pixels, w, h, (grid[0] + grid[2]) + 0.5 * gutter, rRight[1] + 0.5 * rRight[3], cell * 0.1, y, pal.coordLabel);
      } else {
        paintDigitPip(pixels, w, h, rLeft[0] + 0.5 * rLeft[2], grid[1] + grid[3] + 0.5 * gutter, cell * 0.1, y, pal.coordLabel);
        paintDigitPip(pixels, w, h, rRight[0] + 0.5 * rRight[2], outer[1] + 0.5 * gutter, cell * 0.1, y, pal.coordLabel);
      }
    }

    // On an edgeless board a glow outline 3 pixels outside the grid plus a small dot beyond each
    // edge square marks where pieces wrap around.
    if (board != null && board.getGame() != null && board.getGame().useEdgelessBoard()) {
      drawRectOutline(pixels, w, h, grid[0] - 3, grid[1] - 3, grid[2] + 6, grid[3] + 6, 2.2, pal.edgelessPortalGlow);
      for (int x = 1; x <= gw; x++) {
        double[] rBot = geometry.squareRect(x, 1);
        double[] rTop = geometry.squareRect(x, gh);
        if (upright) {
          OctiAppIconRenderer.fillCircleAlpha(pixels, w, h, rBot[0] + rBot[2] * 0.5,
              grid[1] + grid[3] + cell * 0.1, Math.max(2.0, cell * 0.045), pal.edgelessPortalGlow);
          OctiAppIconRenderer.fillCircleAlpha(pixels, w, h, rTop[0] + rTop[2] * 0.5,
              grid[1] - cell * 0.1, Math.max(2.0, cell * 0.045), pal.edgelessPortalGlow);
        } else {
          OctiAppIconRenderer.fillCircleAlpha(pixels, w, h, grid[0] - cell * 0.1,
              rBot[1] + rBot[3] * 0.5, Math.max(2.0, cell * 0.045), pal.edgelessPortalGlow);
          OctiAppIconRenderer.fillCircleAlpha(pixels, w, h, grid[0] + grid[2] + cell * 0.1,
              rTop[1] + rTop[3] * 0.5, Math.max(2.0, cell * 0.045), pal.edgelessPortalGlow);
        }
      }
      for (int y = 1; y <= gh; y++) {
        double[] rLeft = geometry.squareRect(1, y);
        double[] rRight = geometry.squareRect(gw, y);
        if (upright) {
          OctiAppIconRenderer.fillCircleAlpha(pixels, w, h, grid[0] - cell * 0.1,
              rLeft[1] + rLeft[3] * 0.5, Math.max(2.0, cell * 0.045), pal.edgelessPortalGlow);
          OctiAppIconRenderer.fillCircleAlpha(pixels, w, h, grid[0] + grid[2] + cell * 0.1,
              rRight[1] + rRight[3] * 0.5, Math.max(2.0, cell * 0.045), pal.edgelessPortalGlow);
        } else {
          OctiAppIconRenderer.fillCircleAlpha(pixels, w, h, rLeft[0] + rLeft[2] * 0.5,
              grid[1] + grid[3] + cell * 0.1, Math.max(2.0, cell * 0.045), pal.edgelessPortalGlow);
          OctiAppIconRenderer.fillCircleAlpha(pixels, w, h, rRight[0] + rRight[2] * 0.5,
              grid[1] - cell * 0.1, Math.max(2.0, cell * 0.045), pal.edgelessPortalGlow);
        }
      }
    }

    // Squares where x + y is even are dark, so the 1-based corner (1, 1) is dark; each square also
    // gets a grid line and a socket ring at 0.34 of its width.
    for (int y = 1; y <= gh; y++) {
      for (int x = 1; x <= gw; x++) {
        double[] sqRect = geometry.squareRect(x, y);
        boolean isDark = ((x + y) % 2) == 0;
        fillRectSolid(pixels, w, h, sqRect[0], sqRect[1], sqRect[2], sqRect[3],
            isDark ? pal.gridCellDark : pal.gridCellLight);
        drawRectOutline(pixels, w, h, sqRect[0], sqRect[1], sqRect[2], sqRect[3], 1.0, pal.gridLine);
        double cx = sqRect[0] + 0.5 * sqRect[2];
        double cy = sqRect[1] + 0.5 * sqRect[3];
        OctiAppIconRenderer.drawCircleStroke(pixels, w, h, cx, cy, sqRect[2] * 0.34, 1.1, pal.gridSocketShadow);

        // The loop runs over 1-based screen coordinates, while the board is indexed from 0, hence
        // the minus one on both axes.
        if (board != null && board.isValidCoord(x - 1, y - 1)) {
          OctiSquare sq = board.squareAt(x - 1, y - 1);
          OctiSquareType st = sq.getType();
          // Only the four home types and the neutral type get an overlay; every other square keeps
          // the plain checker fill.
          if (st == OctiSquareType.A_HOME_SQUARE || st == OctiSquareType.B_HOME_SQUARE
              || st == OctiSquareType.C_HOME_SQUARE || st == OctiSquareType.D_HOME_SQUARE) {
            paintHomeSquareBadge(pixels, w, h, sqRect, sq, board, pal);
          } else if (st == OctiSquareType.NEUTRAL_OCTI_SQUARE) {
            paintNeutralOctiMedallion(pixels, w, h, sqRect, pal);
          }
        }
      }
    }

    // Guide source priority: a drag of a pod from the reserve first, with the flag telling the two
    // reserve drag kinds apart, and otherwise the legal destinations of the hovered square.
    if (composer != null) {
      List<int[]> guides = null;
      if (composer.activeDragKind() == OctiMoveComposer.DragKind.ADD_POD_FROM_RESERVE) {
        guides = composer.legalPodDropSquares(false);
      } else if (composer.activeDragKind() == OctiMoveComposer.DragKind.LIBERATE_POD_FROM_RESERVE) {
        guides = composer.legalPodDropSquares(true);
      } else if (hoverSquareX >= 1 && hoverSquareY >= 1) {
        guides = composer.legalDestinationsFrom(hoverSquareX, hoverSquareY);
      }
      if (guides != null) {
        for (int[] dest : guides) {
          // Each guide entry is read as a 1-based {x, y} pair and passed straight to squareRect.
          double[] r = geometry.squareRect(dest[0], dest[1]);
          double cx = r[0] + 0.5 * r[2];
          double cy = r[1] + 0.5 * r[3];
          double rad = r[2] * 0.16;
          // The fill keeps the guide RGB but forces alpha to 0x60 (96 of 255), so the square stays
          // visible beneath; the stroke uses the full colour.
          OctiAppIconRenderer.fillCircleAlpha(pixels, w, h, cx, cy, rad, (pal.legalStepGuide & 0xFFFFFF) | 0x60000000);
          OctiAppIconRenderer.drawCircleStroke(pixels, w, h, cx, cy, rad, 2.0, pal.legalStepGuide);
        }
      }
    }

    if (board != null) {
      for (int y = 1; y <= gh; y++) {
        for (int x = 1; x <= gw; x++) {
          if (!board.isValidCoord(x - 1, y - 1)) {
            continue;
          }
          OctiSquare sq = board.squareAt(x - 1, y - 1);
          int numPods = sq.getNumPods();
          if (numPods <= 0) {
            continue;
          }
          double[] sqRect = geometry.squareRect(x, y);
          // The composer decides which pod is shown on top; without one the last pod index,
          // numPods - 1, is used.
          int selIdx = (composer != null) ? composer.selectedStackPodIndex(x, y) : (numPods - 1);
          // At most four layers are drawn: lower layers show pods 0, 1, 2 in order and the top
          // layer shows the selected pod. Example: 6 pods with selection 4 draw pods 0, 1, 2 and
          // then 4; the clamp keeps an out-of-range selection inside 0 to numPods - 1.
          int maxLayers = Math.min(numPods, 4);
          for (int layer = 0; layer < maxLayers; layer++) {
            int podIdx = (layer == (maxLayers - 1)) ? selIdx : layer;
            podIdx = Math.max(0, Math.min(numPods - 1, podIdx));
            OctiPod pod = sq.getPodAt(podIdx);
            // Each deeper layer shifts 2.5 pixels left and down, so the top layer sits exactly on
            // the square. Example with three layers: offsets 5, 2.5 and 0.
            double layerOffset = ((maxLayers - 1 - layer) * 2.5);
            double[] layerRect = new double[] {sqRect[0] - layerOffset, sqRect[1] + layerOffset,
                sqRect[2], sqRect[3]};
            // Only the top layer of the hovered square gets the highlighted outline.
            boolean hi = (x == hoverSquareX && y == hoverSquareY) && (layer == maxLayers - 1);
            paintOctagonalPod(pixels, w, h, layerRect, pod.getType(), pod, geometry, pal, hi);
          }
          // Stacks of two or more get a count badge in the top-right corner, at least 16 by 12
          // pixels; paintDigitPip shows the count only as a dot, ringed when it is even.
          if (numPods >= 2) {
            double bw = Math.max(16, sqRect[2] * 0.32);
            double bh = Math.max(12, sqRect[3] * 0.24);
            double bx = sqRect[0] + sqRect[2] - bw - 2;
            double by = sqRect[1] + 2;
            fillRectSolid(pixels, w, h, bx, by, bw, bh, pal.panelCardBg);
            drawRectOutline(pixels, w, h, bx, by, bw, bh, 1.3, pal.accentBrass);
            paintDigitPip(pixels, w, h, bx + 0.5 * bw, by + 0.5 * bh, bh * 0.28, numPods, pal.prongSuperGold);
          }
        }
      }
    }

    // The prong-slot ring appears only when a composer exists and the hover points at a non-empty
    // square on the board.
    if (composer != null && hoverSquareX >= 1 && hoverSquareY >= 1 && board != null
        && board.isValidCoord(hoverSquareX - 1, hoverSquareY - 1)
        && !board.squareAt(hoverSquareX - 1, hoverSquareY - 1).isEmpty()) {
      int selPod = composer.selectedStackPodIndex(hoverSquareX, hoverSquareY);
      // Legal additions are asked for the pod the composer has selected in that stack; if there
      // are none the ring is skipped entirely.
      List<OctiDir> legalDirs = composer.legalProngAdditionsAt(hoverSquareX, hoverSquareY, selPod, false);
      if (!legalDirs.isEmpty()) {
        double[] center = geometry.squareCenter(hoverSquareX, hoverSquareY);
        double slotDist = cell * 0.36;
        OctiAppIconRenderer.drawCircleStroke(pixels, w, h, center[0], center[1], slotDist, 1.2, pal.accentBrass);
        // Eight slots sit on a circle of radius 0.36 cell around the square centre, placed with
        // screen-space direction vectors so they turn with the board.
        for (int dirIndex = 0; dirIndex < 8; dirIndex++) {
          OctiDir dir = OctiDir.fromIndex(dirIndex);
          double[] u = geometry.dirUnitVectorScreen(dir);
          double sx = center[0] + u[0] * slotDist;
          double sy = center[1] + u[1] * slotDist;
          boolean isLegal = legalDirs.contains(dir);
          boolean isHover = (dir == hoverProngDir);
          double dotR = isHover ? cell * 0.10 : cell * 0.08;
          // A hovered legal slot uses the guide colour, another legal slot a fixed dark fill with
          // alpha 0xD8, and an illegal slot a fainter one with alpha 0x70.
          int fill = (isHover && isLegal) ? pal.legalStepGuide : (isLegal ? 0xD8162A3E : 0x70141A24);
          int stroke = (isHover && isLegal) ? pal.prongSuperCore : (isLegal ? pal.accentBrass : pal.textSecondary);
          OctiAppIconRenderer.fillCircleAlpha(pixels, w, h, sx, sy, dotR, fill);
          OctiAppIconRenderer.drawCircleStroke(pixels, w, h, sx, sy, dotR, 1.2, stroke);
        }
      }
    }

    // Unlike the on-board stack, the fan shows every pod, one slot per pod index, on an
    // opaque-looking dark panel supplied by the geometry.
    if (stackFanX >= 1 && stackFanY >= 1 && board != null && board.isValidCoord(stackFanX - 1, stackFanY - 1)) {
      OctiSquare sq = board.squareAt(stackFanX - 1, stackFanY - 1);
      int n = sq.getNumPods();
      if (n >= 2) {
        double[] overlay = geometry.stackFanOverlayRect(stackFanX, stackFanY, n);
        fillRectSolid(pixels, w, h, overlay[0], overlay[1], overlay[2], overlay[3], 0xEB0F1622);
        drawRectOutline(pixels, w, h, overlay[0], overlay[1], overlay[2], overlay[3], 1.8, pal.accentBrass);
        int selIdx = (composer != null) ? composer.selectedStackPodIndex(stackFanX, stackFanY) : (n - 1);
        for (int i = 0; i < n; i++) {
          double[] slot = geometry.stackFanSlotRect(stackFanX, stackFanY, n, i);
          // The selected slot gets a gold outline and a highlighted pod, so the user sees which
          // pod later actions apply to.
          boolean selected = (i == selIdx);
          if (selected) {
            drawRectOutline(pixels, w, h, slot[0], slot[1], slot[2], slot[3], 2.0, pal.prongSuperGold);
          }
          OctiPod pod = sq.getPodAt(i);
          paintOctagonalPod(pixels, w, h, slot, pod.getType(), pod, geometry, pal, selected);
        }
      }
    }

    // Each capture choice puts a banner on the top edge of the jumped square; a zero-width
    // rectangle is skipped, and capture choices use the capture glow colour while the others use
    // the card colour.
    if (composer != null && !composer.captureChoices().isEmpty()) {
      for (OctiMoveComposer.CaptureChoice cc : composer.captureChoices()) {
        double[] sqRect = geometry.squareRect(cc.jumpedX, cc.jumpedY);
        if (sqRect[2] <= 0) {
          continue;
        }
        double px = sqRect[0] + 2;
        double py = sqRect[1] + 2;
        double pw = sqRect[2] - 4;
        double ph = Math.max(12, sqRect[3] * 0.26);
        int bg = cc.capture ? pal.legalCaptureGlow : pal.panelCardBg;
        fillRectSolid(pixels, w, h, px, py, pw, ph, bg);
        drawRectOutline(pixels, w, h, px, py, pw, ph, 1.2, pal.prongSuperCore);
      }
    }

    // The bar is drawn last so it lies on top of everything else, using the same rectangles that
    // confirmBarRects returns to any caller.
    if (composer != null && composer.isAwaitingConfirmation()) {
      double[][] rects = confirmBarRects(outer);
      double[] bar = rects[0], commit = rects[1], rollback = rects[2];
      fillRectSolid(pixels, w, h, bar[0], bar[1], bar[2], bar[3], 0xEE0E1420);
      drawRectOutline(pixels, w, h, bar[0], bar[1], bar[2], bar[3], 1.8, pal.accentBrass);
      fillRectSolid(pixels, w, h, commit[0], commit[1], commit[2], commit[3], OctiAppIconRenderer.lerpColor(pal.legalStepGuide, 0xFF000000, 0.25));
      drawRectOutline(pixels, w, h, commit[0], commit[1], commit[2], commit[3], 1.2, pal.prongSuperCore);
      fillRectSolid(pixels, w, h, rollback[0], rollback[1], rollback[2], rollback[3], OctiAppIconRenderer.lerpColor(pal.legalCaptureGlow, 0xFF000000, 0.30));
      drawRectOutline(pixels, w, h, rollback[0], rollback[1], rollback[2], rollback[3], 1.2, pal.accentBrass);
    }

    return pixels;
  }

  /**
   * The confirmation bar painted over the bottom of the board's outer rectangle while a move is
   * staged: the bar, its commit box and its rollback box, each as {x, y, width, height}.
   */
  public static double[][] confirmBarRects(double[] outer) {
    // Example with outer {40, 40, 720, 720}: bar width min(633.6, 520) = 520, height max(28, 39.6)
    // = 39.6, x 140, y 714.4; buttons 124.8 by 31.6 at y 718.4, commit at x 396.4 and rollback at
    // x 529.2, leaving an 8 pixel gap between them and 6 pixels before the bar's right edge.
    double barW = Math.min(outer[2] * 0.88, 520);
    double barH = Math.max(28, outer[3] * 0.055);
    double barX = outer[0] + 0.5 * outer[2] - 0.5 * barW;
    double barY = outer[1] + outer[3] - barH - 6;
    double btnW = 0.24 * barW;
    double btnH = barH - 8;
    double commitX = barX + barW - 2 * btnW - 14;
    double rollbackX = barX + barW - btnW - 6;
    double btnY = barY + 4;
    return new double[][] {{barX, barY, barW, barH}, {commitX, btnY, btnW, btnH}, {rollbackX, btnY, btnW, btnH}};
  }

  /** Renders {@link #render(OctiBoard, OctiMoveComposer, OctiBoardGeometry, OctiThemeId)} and encodes PNG. */
  public static void writeBoardPng(OctiBoard board, OctiMoveComposer composer, OctiBoardGeometry geo,
      OctiThemeId theme, File outFile) throws IOException {
    // The PNG path defaults to a 960 by 960 viewport, larger than the 800 by 800 that render uses.
    OctiBoardGeometry geometry = (geo != null) ? geo
        : new OctiBoardGeometry(960, 960, (board != null) ? board.getBoardWidth() : 9,
            (board != null) ? board.getBoardHeight() : 9, OctiBoardGeometry.BoardRotation.ROT_0);
    int[] pixels = renderBoardPixels(board, composer, geometry, theme);
    OctiAppIconRenderer.writeArgbPng(geometry.viewportWidth(), geometry.viewportHeight(), pixels, outFile);
  }

  private static void paintHomeSquareBadge(int[] pixels, int w, int h, double[] sqRect, OctiSquare sq,
      OctiBoard board, OctiPalette pal) {
    // The home type selects the owning player; PLAYER_A is the starting value, and the default
    // branch leaves it unchanged.
    OctiPlayer owner = OctiPlayer.PLAYER_A;
    switch (sq.getType()) {
      case A_HOME_SQUARE: owner = OctiPlayer.PLAYER_A; break;
      case B_HOME_SQUARE: owner = OctiPlayer.PLAYER_B; break;
      case C_HOME_SQUARE: owner = OctiPlayer.PLAYER_C; break;
      case D_HOME_SQUARE: owner = OctiPlayer.PLAYER_D; break;
      default: break;
    }
    OctiPalette.PodFactionPalette fp = pal.factionForPlayer(owner);
    double ix = sqRect[0] + 3.5;
    double iy = sqRect[1] + 3.5;
    double iw = Math.max(2, sqRect[2] - 7);
    double ih = Math.max(2, sqRect[3] - 7);
    // A 20% tint of the owner's core colour fills the square inset by 3.5 pixels on each side,
    // with the size kept at 2 or more.
    fillRectAlpha(pixels, w, h, ix, iy, iw, ih, fp.core, 0.20);
    // A captured home square gets a thicker ring in the capture glow colour instead of the owner
    // colour.
    int ringCol = sq.isCaptured() ? pal.legalCaptureGlow : fp.core;
    double ringThick = sq.isCaptured() ? 2.6 : 1.8;
    drawRectOutline(pixels, w, h, ix, iy, iw, ih, ringThick, ringCol);
    // One pip when the game uses GAME_BASES_1, otherwise three; pips are spaced 2.8 radii apart
    // and centred. Example: three pips of radius 2 sit at centre - 5.6, centre and centre + 5.6.
    int numPips = (board != null && board.getGame() != null && board.getGame().getBases() == OctiGameBases.GAME_BASES_1) ? 1 : 3;
    double pipR = Math.max(1.5, sqRect[2] * 0.035);
    double startX = sqRect[0] + 0.5 * sqRect[2] - (numPips - 1) * pipR * 1.4;
    double pipY = iy + ih - pipR * 1.8;
    for (int pipIndex = 0; pipIndex < numPips; pipIndex++) {
      OctiAppIconRenderer.fillCircleAlpha(pixels, w, h, startX + pipIndex * pipR * 2.8, pipY, pipR, fp.highlight);
    }
  }

  /**
   * Neutral squares get a 65% blend of the neutral fill, inset 4 pixels, with a rim outline.
   */
  private static void paintNeutralOctiMedallion(int[] pixels, int w, int h, double[] sqRect, OctiPalette pal) {
    double ix = sqRect[0] + 4;
    double iy = sqRect[1] + 4;
    double iw = Math.max(2, sqRect[2] - 8);
    double ih = Math.max(2, sqRect[3] - 8);
    fillRectAlpha(pixels, w, h, ix, iy, iw, ih, pal.neutralOctiFill, 0.65);
    drawRectOutline(pixels, w, h, ix, iy, iw, ih, 1.8, pal.neutralOctiRim);
  }

  /**
   * Octagonal pod token with prongs and eight sockets driven by {@link OctiPod#prongAt(OctiDir)}.
   */
  private static void paintOctagonalPod(int[] pixels, int w, int h, double[] rect, OctiPodType type, OctiPod pod,
      OctiBoardGeometry geo, OctiPalette pal, boolean highlighted) {
    // Prongs are painted before the body: each starts at 0.65 of the radius, inside the octagon,
    // so the body hides its base and only the blade shows.
    OctiPalette.PodFactionPalette fp = pal.factionForPodType(type);
    double cx = rect[0] + 0.5 * rect[2];
    double cy = rect[1] + 0.5 * rect[3];
    double radius = 0.36 * Math.min(rect[2], rect[3]);

    double prongInnerR = radius * 0.65;
    double prongOuterR = radius * 1.34;
    double superOuterR = radius * 1.44;
    for (int dirIndex = 0; dirIndex < 8; dirIndex++) {
      OctiDir dir = OctiDir.fromIndex(dirIndex);
      OctiProngType pt = pod.prongAt(dir);
      if (pt == OctiProngType.NO_PRONG) {
        continue;
      }
      double[] u = geo.dirUnitVectorScreen(dir);
      // (px, py) is the direction vector turned by 90 degrees, used to widen each prong across its
      // axis.
      double px = -u[1];
      double py = u[0];
      if (pt == OctiProngType.NORMAL_PRONG) {
        double halfW = Math.max(1.8, radius * 0.15);
        // A normal prong is a five-point blade: base corners at the inner radius, shoulders at 86%
        // of 1.34 radii and a tip at 1.34 radii.
        double[] vx = new double[] {
          cx + u[0] * prongInnerR - px * halfW,
          cx + u[0] * (prongOuterR * 0.86) - halfW * 0.85 * px,
          cx + u[0] * prongOuterR,
          cx + u[0] * (prongOuterR * 0.86) + halfW * 0.85 * px,
          cx + u[0] * prongInnerR + px * halfW
        };
        double[] vy = new double[] {
          cy + u[1] * prongInnerR - py * halfW,
          cy + u[1] * (prongOuterR * 0.86) - halfW * 0.85 * py,
          cy + u[1] * prongOuterR,
          cy + u[1] * (prongOuterR * 0.86) + halfW * 0.85 * py,
          cy + u[1] * prongInnerR + py * halfW
        };
        OctiAppIconRenderer.fillPolygonShaded(pixels, w, h, vx, vy, pal.prongNormalTip, pal.prongNormalMetal, 0xFF64748B);
        OctiAppIconRenderer.drawPolygonOutline(pixels, w, h, vx, vy, 1.0, 0xFF141A24);
      } else if (pt == OctiProngType.SUPER_PRONG) {
        // A super prong reaches 1.44 radii, is wider, and has its shoulders at 72% of that length,
        // giving a broader blade than a normal prong.
        double halfW = Math.max(2.4, radius * 0.22);
        double[] vx = new double[] {
          cx + u[0] * prongInnerR - halfW * 0.75 * px,
          cx + u[0] * (superOuterR * 0.72) - halfW * 1.25 * px,
          cx + u[0] * superOuterR,
          cx + u[0] * (superOuterR * 0.72) + halfW * 1.25 * px,
          cx + u[0] * prongInnerR + halfW * 0.75 * px
        };
        double[] vy = new double[] {
          cy + u[1] * prongInnerR - halfW * 0.75 * py,
          cy + u[1] * (superOuterR * 0.72) - halfW * 1.25 * py,
          cy + u[1] * superOuterR,
          cy + u[1] * (superOuterR * 0.72) + halfW * 1.25 * py,
          cy + u[1] * prongInnerR + halfW * 0.75 * py
        };
        OctiAppIconRenderer.fillPolygonShaded(pixels, w, h, vx, vy, pal.prongSuperCore, pal.prongSuperGold, 0xFFD97706);
        OctiAppIconRenderer.drawPolygonOutline(pixels, w, h, vx, vy, 1.2, pal.prongSuperCore);
      }
    }

    // A dark octagon offset down and right, about 49% opaque, acts as the drop shadow under the
    // body.
    OctiAppIconRenderer.fillOctagonFlat(pixels, w, h, cx + 0.07 * radius, cy + 0.10 * radius, radius * 1.02, 0x7D000000);
    OctiAppIconRenderer.fillOctagonGradient(pixels, w, h, cx, cy, radius, fp.highlight, fp.rim, fp.shadow);
    // Highlighted pods get a thicker gold rim, non-highlighted pods a thin brass one.
    double strokeWidth = highlighted ? 2.2 : 1.2;
    OctiAppIconRenderer.drawOctagonStroke(pixels, w, h, cx, cy, radius, strokeWidth, highlighted ? pal.prongSuperGold : pal.accentBrass);
    OctiAppIconRenderer.fillOctagonGradient(pixels, w, h, cx, cy, radius * 0.78, fp.highlight, fp.core, fp.shadow);
    OctiAppIconRenderer.drawOctagonStroke(pixels, w, h, cx, cy, radius * 0.78, 0.9, fp.highlight);

    // Sockets sit at 0.86 radii, between the inner face and the rim; each is dark when empty, gold
    // for a super prong and metal for a normal prong.
    double socketDist = radius * 0.86;
    double socketR = Math.max(1.2, radius * 0.085);
    for (int dirIndex = 0; dirIndex < 8; dirIndex++) {
      OctiDir dir = OctiDir.fromIndex(dirIndex);
      double[] u = geo.dirUnitVectorScreen(dir);
      double sx = cx + u[0] * socketDist;
      double sy = cy + u[1] * socketDist;
      OctiProngType pt = pod.prongAt(dir);
      int sCol = (pt == OctiProngType.NO_PRONG) ? 0xB40C1018 : ((pt == OctiProngType.SUPER_PRONG) ? pal.prongSuperGold : pal.prongNormalMetal);
      OctiAppIconRenderer.fillCircleAlpha(pixels, w, h, sx, sy, socketR, sCol);
    }

    // The centre emblem dot is at least 1.6 pixels across, so it stays visible on small pods.
    OctiAppIconRenderer.fillCircleAlpha(pixels, w, h, cx, cy, Math.max(1.6, radius * 0.18), fp.emblem);
  }

  /**
   * The arrow points wherever north lands on screen, so the rose turns with the board rotation.
   */
  private static void paintCompassRose(int[] pixels, int w, int h, double cx, double cy, double r,
      OctiBoardGeometry geo, OctiPalette pal) {
    OctiAppIconRenderer.fillCircleAlpha(pixels, w, h, cx, cy, r, pal.panelCardBg);
    OctiAppIconRenderer.drawCircleStroke(pixels, w, h, cx, cy, r, 1.4, pal.accentBrass);
    double[] northU = geo.dirUnitVectorScreen(OctiDir.DIR_N);
    double px = -northU[1];
    double py = northU[0];
    double[] nx = new double[] {cx + northU[0] * (r * 0.82), cx + px * (r * 0.22), cx - px * (r * 0.22)};
    double[] ny = new double[] {cy + northU[1] * (r * 0.82), cy + py * (r * 0.22), cy - py * (r * 0.22)};
    OctiAppIconRenderer.fillPolygonShaded(pixels, w, h, nx, ny, pal.prongSuperCore, pal.legalCaptureGlow, pal.legalCaptureGlow);
  }

  /**
   * The number is shown only by parity: every value gets a dot, and even values also get a
   * surrounding ring.
   */
  private static void paintDigitPip(int[] pixels, int w, int h, double cx, double cy, double r, int val, int color) {
    OctiAppIconRenderer.fillCircleAlpha(pixels, w, h, cx, cy, Math.max(1.5, r), color);
    if ((val % 2) == 0) {
      OctiAppIconRenderer.drawCircleStroke(pixels, w, h, cx, cy, Math.max(2.2, r * 1.4), 0.9, color);
    }
  }

  /**
   * Covers every pixel touched by the span from floor(left) to ceil(left + rw) - 1, clipped to the
   * buffer; example: left 10.4 and width 5 cover columns 10 to 15. A width or height of zero or
   * less leaves the range empty, and alpha is forced to 0xFF.
   */
  private static void fillRectSolid(int[] pixels, int w, int h, double left, double top, double rw, double rh, int color) {
    int x0 = Math.max(0, (int) Math.floor(left));
    int x1 = Math.min(w - 1, (int) Math.ceil(left + rw) - 1);
    int y0 = Math.max(0, (int) Math.floor(top));
    int y1 = Math.min(h - 1, (int) Math.ceil(top + rh) - 1);
    int solid = color | 0xFF000000;
    for (int y = y0; y <= y1; y++) {
      final int row = y * w;
      for (int x = x0; x <= x1; x++) {
        pixels[row + x] = solid;
      }
    }
  }

  /**
   * Same pixel span as fillRectSolid, but each pixel is blended with the given colour at the given
   * alpha rather than replaced.
   */
  private static void fillRectAlpha(int[] pixels, int w, int h, double left, double top, double rw, double rh,
      int color, double alpha) {
    int x0 = Math.max(0, (int) Math.floor(left));
    int x1 = Math.min(w - 1, (int) Math.ceil(left + rw) - 1);
    int y0 = Math.max(0, (int) Math.floor(top));
    int y1 = Math.min(h - 1, (int) Math.ceil(top + rh) - 1);
    for (int y = y0; y <= y1; y++) {
      final int row = y * w;
      for (int x = x0; x <= x1; x++) {
        pixels[row + x] = OctiAppIconRenderer.blendColor(pixels[row + x], color, alpha);
      }
    }
  }

  private static void fillRectGradient(int[] pixels, int w, int h, double left, double top, double rw, double rh,
      int cTop, int cMid, int cBot) {
    int x0 = Math.max(0, (int) Math.floor(left));
    int x1 = Math.min(w - 1, (int) Math.ceil(left + rw) - 1);
    int y0 = Math.max(0, (int) Math.floor(top));
    int y1 = Math.min(h - 1, (int) Math.ceil(top + rh) - 1);
    // t grows along the diagonal from the top-left corner, scaled by width plus height; example:
    // for a 100 by 100 rectangle the centre pixel gets t = 0.5 and so the exact middle colour.
    double span = Math.max(1.0, rw + rh);
    for (int y = y0; y <= y1; y++) {
      final int row = y * w;
      for (int x = x0; x <= x1; x++) {
        double t = Math.max(0.0, Math.min(1.0, ((x - left) + (y - top)) / span));
        // The first half of t blends top to middle and the second half blends middle to bottom,
        // each rescaled to the 0 to 1 range.
        int col = (t < 0.5) ? OctiAppIconRenderer.lerpColor(cTop, cMid, t * 2.0)
            : OctiAppIconRenderer.lerpColor(cMid, cBot, (t - 0.5) * 2.0);
        pixels[row + x] = col;
      }
    }
  }

  private static void drawRectOutline(int[] pixels, int w, int h, double left, double top, double rw, double rh,
      double thickness, int color) {
    double right = left + rw;
    double bottom = top + rh;
    // The four sides are drawn as separate segments going clockwise from the top-left corner, each
    // with the given thickness.
    OctiAppIconRenderer.drawLineSegment(pixels, w, h, left, top, right, top, thickness, color);
    OctiAppIconRenderer.drawLineSegment(pixels, w, h, right, top, right, bottom, thickness, color);
    OctiAppIconRenderer.drawLineSegment(pixels, w, h, right, bottom, left, bottom, thickness, color);
    OctiAppIconRenderer.drawLineSegment(pixels, w, h, left, bottom, left, top, thickness, color);
  }
}
