/*
 * Holds the numbers that steer the bot: search limits and branch caps, on/off switches for search
 * features, and evaluation and move-ordering weights. Each one is a mutable public field with a
 * declared default. The class has no logic of its own, and other code reads the fields directly.
 * The copy constructor and copy() give an independent duplicate, so a caller can change one
 * profile without touching a shared one.
 */
package com.daltenor.octi;

/**
 * Bot behavior knobs: heuristic weights, search depth / time, Lazy SMP, and quiescence.
 */
public class BotTuningProfile {
    // --- Search depth / time ---------------------------------------------------------------
    /** Time the bot is allowed to think per move (ms). */
    public int timeBudgetMs = 10_000;
    /** Maximum search depth. */
    public int maxSearchDepth = 64;
    /** Maximum quiescence depth. */
    public int maxQuiesceDepth = 2;
    /** Max moves considered per quiescence node. */
    public int quiesceBranchCap = 6;

    // --- Root & interior branch caps --------------------------------------------------------
    public int rootBranchCap = 36;
    /**
     * The interior cap defaults to 24, which is lower than the root cap of 36.
     */
    public int treeBranchCap = 24;

    /** Number of Lazy SMP threads. */
    public int lazySmpThreads = 2;

    /** Composite moves allowed up to this ply. */
    public int compositeMoveMaxPly = 1;

    /** Random jitter applied to root move scores. */
    public int rootScoreJitter = 25;

    // --- Opening book -----------------------------------------------------------------------
    public boolean useOpeningBook = true;
    public int bookSelectionWindow = 80;

    // --- Search: principal variation / pruning / caches ------------------------------------
    /** Enable principal variation search. */
    public boolean usePvs = false;
    /** Aspiration window size in centipawns. */
    public int aspirationWindowCp = 0;
    /**
     * Killers and history are off by default, like usePvs, qsearchUseTt and
     * lazySmpDiversifyHelpers, so a fresh profile has all of these switched off until a caller
     * sets them.
     */
    public boolean useKillers = false;
    public boolean useHistory = false;
    /** Minimum depth and move index for late-move reductions. */
    public int lmrMinDepth = 0;
    /**
     * The move-index threshold defaults to 4, while its paired depth threshold defaults to 0.
     */
    public int lmrMinMoveIndex = 4;
    /** Minimum depth for null-move pruning. */
    public int nullMoveMinDepth = 0;
    public int nullMoveReduction = 2;
    /** Let qsearch consult the transposition table. */
    public boolean qsearchUseTt = false;
    /** Transposition table sized {@code 1 << ttSizeLog2}. */
    public int ttSizeLog2 = 17;
    /** Diversify Lazy SMP helper threads. */
    public boolean lazySmpDiversifyHelpers = false;

    // --- Weights: bases and threats ---------------------------------------------------------
    public int capturedEnemyBaseBonus = 28_000;
    /**
     * Losing an allied base weighs more than capturing an enemy one, 32,000 against 28,000.
     */
    public int lostAlliedBasePenalty = 32_000;
    public int neutralOctiSquareBonus = 4_000;
    public int closestPodDistWeight = 320;
    public int secondClosestPodDistWeight = 140;
    /**
     * A base threat one jump away is worth more than one a single step away, 12,000 against 8,500.
     */
    public int oneStepBaseThreatBonus = 8_500;
    public int oneJumpBaseThreatBonus = 12_000;
    public int twoPlyBaseThreatWeight = 2_400;
    /** Percent scale applied to threats on contested enemy bases. */
    public int contestedEnemyBaseThreatScalePct = 100;

    // --- Eval: prong / pod valuation ---------------------------------------------------------
    public int podZeroProngVal = 320;
    /**
     * Pod values rise with prong count: 320, 1,350, 2,100, 2,800. The first prong adds the most
     * (1,030), and each later step adds less (750, then 700).
     */
    public int podOneProngVal = 1_350;
    public int podTwoProngVal = 2_100;
    public int podThreePlusProngVal = 2_800;
    public int normalProngVal = 380;
    /**
     * A super prong is valued above a normal one, 550 against 380.
     */
    public int superProngVal = 550;
    public int orthDiagVersatilityBonus = 550;
    public int diagOnlyParityPenalty = 350;

    // --- Eval: coordination & reserve ---------------------------------------------------------
    public int firstArmedPodBonus = 600;
    /**
     * The armed-pod bonuses peak at the second pod: 600, then 1,100, then 700.
     */
    public int secondArmedPodBonus = 1_100;
    public int thirdArmedPodBonus = 700;
    public int singlePodMonopolyPenalty = 1_000;
    /**
     * This field defaults to -1, the only negative default in the class, and it is copied like the
     * rest.
     */
    public int ofkSinglePodMonopolyPenalty = -1;
    public int loneOneProngRushPenalty = 550;
    public int enemyHeavyPodThreatPenalty = 0;
    public int unarmedHomePodPenalty = 900;
    public int canLiberateBonus = 450;
    public int reserveFreePodVal = 450;
    public int capturedPodPenalty = 3_800;
    public int reserveFreeProngVal = 140;
    /**
     * This is a boolean switch among the integer weights, and it defaults to true.
     */
    public boolean fixFourPlayerCoalitionEval = true;

    // --- Eval: tactical mobility & liabilities ------------------------------------------------
    public int leapfrogBatteryWeight = 550;
    public int leapfrogForwardBonus = 400;
    public int jumpReachableSquareWeight = 130;
    public int jumpReachStepWeight = 450;
    public int jumpCapturablePodWeight = 600;
    public int jumpCapturableProngWeight = 120;
    public int hangingPodBasePenalty = 1_400;
    public int hangingProngWeight = 220;
    public int ofkProngSeizureWeight = 450;
    /** % of hanging value counted when it is the opponent's turn. */
    public int opponentTurnHangingPct = 125;
    public int soleArmedPodDangerPenalty = 3_500;
    /**
     * At 15,000 this is the largest penalty in the tactical group, over four times the 3,500
     * sole-armed-pod penalty.
     */
    public int wipeoutDangerPenalty = 15_000;

    // --- Move ordering weights ----------------------------------------------------------------
    public int moveOrderCaptureBonus = 16_000;
    /**
     * At 60,000 this is the largest default in the class, almost four times the 16,000 capture
     * bonus.
     */
    public int moveOrderBaseEntryBonus = 60_000;
    public int moveOrderLeapfrogBonus = 1_200;
    public int moveOrderBlunderPenalty = 7_000;

    /**
     * Leaves every field at its declared default.
     */
    public BotTuningProfile() {
    }

    public BotTuningProfile(BotTuningProfile o) {
        // Field initializers have already run at this point, so a null source returns a profile
        // with the declared defaults, the same as the no-argument constructor.
        if (o == null)
            return;
        // Copies each of the 68 fields by hand. A field added to the class must also be copied
        // here, or every copy will quietly get its declared default instead of the source's value.
        this.timeBudgetMs = o.timeBudgetMs;
        this.maxSearchDepth = o.maxSearchDepth;
        this.maxQuiesceDepth = o.maxQuiesceDepth;
        this.quiesceBranchCap = o.quiesceBranchCap;
        this.rootBranchCap = o.rootBranchCap;
        this.treeBranchCap = o.treeBranchCap;
        this.lazySmpThreads = o.lazySmpThreads;
        this.compositeMoveMaxPly = o.compositeMoveMaxPly;
        this.rootScoreJitter = o.rootScoreJitter;
        this.useOpeningBook = o.useOpeningBook;
        this.bookSelectionWindow = o.bookSelectionWindow;
        this.usePvs = o.usePvs;
        this.aspirationWindowCp = o.aspirationWindowCp;
        this.useKillers = o.useKillers;
        this.useHistory = o.useHistory;
        this.lmrMinDepth = o.lmrMinDepth;
        this.lmrMinMoveIndex = o.lmrMinMoveIndex;
        this.nullMoveMinDepth = o.nullMoveMinDepth;
        this.nullMoveReduction = o.nullMoveReduction;
        this.qsearchUseTt = o.qsearchUseTt;
        // With the default of 17, a table sized as its description says has 1 << 17 = 131,072
        // entries.
        this.ttSizeLog2 = o.ttSizeLog2;
        this.lazySmpDiversifyHelpers = o.lazySmpDiversifyHelpers;
        this.capturedEnemyBaseBonus = o.capturedEnemyBaseBonus;
        this.lostAlliedBasePenalty = o.lostAlliedBasePenalty;
        this.neutralOctiSquareBonus = o.neutralOctiSquareBonus;
        this.closestPodDistWeight = o.closestPodDistWeight;
        this.secondClosestPodDistWeight = o.secondClosestPodDistWeight;
        this.oneStepBaseThreatBonus = o.oneStepBaseThreatBonus;
        this.oneJumpBaseThreatBonus = o.oneJumpBaseThreatBonus;
        this.twoPlyBaseThreatWeight = o.twoPlyBaseThreatWeight;
        this.contestedEnemyBaseThreatScalePct = o.contestedEnemyBaseThreatScalePct;
        this.podZeroProngVal = o.podZeroProngVal;
        this.podOneProngVal = o.podOneProngVal;
        this.podTwoProngVal = o.podTwoProngVal;
        this.podThreePlusProngVal = o.podThreePlusProngVal;
        this.normalProngVal = o.normalProngVal;
        this.superProngVal = o.superProngVal;
        this.orthDiagVersatilityBonus = o.orthDiagVersatilityBonus;
        this.diagOnlyParityPenalty = o.diagOnlyParityPenalty;
        this.firstArmedPodBonus = o.firstArmedPodBonus;
        this.secondArmedPodBonus = o.secondArmedPodBonus;
        this.thirdArmedPodBonus = o.thirdArmedPodBonus;
        this.singlePodMonopolyPenalty = o.singlePodMonopolyPenalty;
        this.ofkSinglePodMonopolyPenalty = o.ofkSinglePodMonopolyPenalty;
        this.loneOneProngRushPenalty = o.loneOneProngRushPenalty;
        this.enemyHeavyPodThreatPenalty = o.enemyHeavyPodThreatPenalty;
        this.unarmedHomePodPenalty = o.unarmedHomePodPenalty;
        this.canLiberateBonus = o.canLiberateBonus;
        this.reserveFreePodVal = o.reserveFreePodVal;
        this.capturedPodPenalty = o.capturedPodPenalty;
        this.reserveFreeProngVal = o.reserveFreeProngVal;
        this.fixFourPlayerCoalitionEval = o.fixFourPlayerCoalitionEval;
        this.leapfrogBatteryWeight = o.leapfrogBatteryWeight;
        this.leapfrogForwardBonus = o.leapfrogForwardBonus;
        this.jumpReachableSquareWeight = o.jumpReachableSquareWeight;
        this.jumpReachStepWeight = o.jumpReachStepWeight;
        this.jumpCapturablePodWeight = o.jumpCapturablePodWeight;
        this.jumpCapturableProngWeight = o.jumpCapturableProngWeight;
        this.hangingPodBasePenalty = o.hangingPodBasePenalty;
        this.hangingProngWeight = o.hangingProngWeight;
        this.ofkProngSeizureWeight = o.ofkProngSeizureWeight;
        this.opponentTurnHangingPct = o.opponentTurnHangingPct;
        this.soleArmedPodDangerPenalty = o.soleArmedPodDangerPenalty;
        this.wipeoutDangerPenalty = o.wipeoutDangerPenalty;
        this.moveOrderCaptureBonus = o.moveOrderCaptureBonus;
        this.moveOrderBaseEntryBonus = o.moveOrderBaseEntryBonus;
        this.moveOrderLeapfrogBonus = o.moveOrderLeapfrogBonus;
        this.moveOrderBlunderPenalty = o.moveOrderBlunderPenalty;
    }

    /**
     * Every field is a primitive int or boolean, so changing the returned profile never affects
     * this one, and the reverse holds too.
     */
    public BotTuningProfile copy() {
        return new BotTuningProfile(this);
    }
}
