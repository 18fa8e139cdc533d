package com.daltenor.octi;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class OctiNetworkClient implements AutoCloseable {

	public static int canonicalPort() {
		return 443;
	}

	public boolean canGuestObserve() {
		return true;
	}

	/**
	 * Narrows a long to [0, maxPlies] before casting, so an oversized long never wraps into a
	 * wrong int. Example with maxPlies 10000: -5 gives 0, 25000 gives 10000, and 350 stays 350.
	 */
	private static int clampRuleLongToInt(final long value, final int maxPlies) {
		if (value <= 0L) {
			return 0;
		}
		if (value >= maxPlies) {
			return maxPlies;
		}
		return (int) value;
	}

	/**
	 * Only integral boxed types count. A fractional or string value such as 12.5 or "40" is
	 * rejected, and the caller moves on to the next source.
	 */
	private static boolean isStrictJsonIntegerValue(final Object value) {
		return value instanceof Long
				|| value instanceof Integer
				|| value instanceof Short
				|| value instanceof Byte;
	}

	/**
	 * Lookup order is top level, then config, then fallback. A key present at top level with a
	 * non-integer value does not stop the search; config is still consulted.
	 */
	private static int parseClampedRuleInt(
			final Map<String, Object> top,
			final Map<String, Object> config,
            final String key,
            final int fallback,
            final int maxPlies
	) {
		if (top != null && top.containsKey(key)) {
    		final Object u = top.get(key);
    		if (isStrictJsonIntegerValue(u)) {
        		return clampRuleLongToInt(((Number) u).longValue(), maxPlies);
    		}
		}
		if (config != null && config.containsKey(key)) {
    		final Object u = config.get(key);
    		if (isStrictJsonIntegerValue(u)) {
        		return clampRuleLongToInt(((Number) u).longValue(), maxPlies);
    		}
		}
		return fallback;
	}

	// Derives the game mode used for rule defaults from the mode string and the variant string.
	private static OctiGameMode parsedModeForRuleDefault(final String mode, final String variant) {
		// The 4-player checks run before the OFK check. So mode "OFK" with a variant starting "4P"
		// yields GAME_MODE_4.
		if ("4P".equalsIgnoreCase(mode) || "4".equals(mode)) {
    		return OctiGameMode.GAME_MODE_4;
		}
		// A null variant is treated as empty, so only the mode string can select 4P or OFK.
		final String v = variant == null ? "" : variant;
		// Locale.ROOT keeps upper-casing independent of the device locale, so locale-specific
		// letter mappings cannot break the prefix match.
		if (v.toUpperCase(Locale.ROOT).startsWith("4P")) {
    		return OctiGameMode.GAME_MODE_4;
		}
		if ("OFK".equalsIgnoreCase(mode) || "OFK".equalsIgnoreCase(v)) {
    		return OctiGameMode.GAME_MODE_OFK;
		}
		return OctiGameMode.GAME_MODE_2;
	}

	public static TableSummaryInfo parseTableSummaryJson(final String json) {
		return parseTableSummary(OctiMiniJson.parseObjectOrNull(json));
	}

	public static GameViewData parseGameViewJson(final String json) {
		return parseGameView(OctiMiniJson.parseObjectOrNull(json));
	}

	@SuppressWarnings("unchecked")
	public static GameViewData parseGameView(final Map<String, Object> top) {
		final GameViewData out = new GameViewData();
		if (top == null) {
			return out;
		}
		out.live = OctiMiniJson.getBoolean(top, "live", true);
		// Older payloads may carry only game_id. If neither key is present, roomId is empty.
		out.roomId = OctiMiniJson.getString(top, "room_id", OctiMiniJson.getString(top, "game_id", ""));
		out.mode = OctiMiniJson.getString(top, "mode", "2P");
		out.bases = OctiMiniJson.getInt(top, "bases", 3);
		out.superProngs = OctiMiniJson.getBoolean(top, "super_prongs", false);
		out.edgeless = OctiMiniJson.getBoolean(top, "edgeless", false);
		out.variant = OctiMiniJson.getString(top, "variant", "");
		// Replaces the raw variant with its normalized code. Keep this after mode, bases,
		// super_prongs and edgeless are read, because the shown variantCode() uses them. It must
		// also stay before the rule defaults below, which read out.variant.
		out.variant = out.variantCode();
		final Map<String, Object> timeControl = OctiMiniJson.getObject(top, "time_control");
		if (timeControl != null) {
			out.timeControlEnabled = OctiMiniJson.getBoolean(timeControl, "enabled", false);
			out.initialMs = OctiMiniJson.getLong(timeControl, "initial_ms", 0L);
			out.incrementMs = OctiMiniJson.getLong(timeControl, "increment_ms", 0L);
			out.disconnectGraceMs = OctiMiniJson.getLong(timeControl, "disconnect_grace_ms", 90000L);
			// An enabled clock with zero initial time still shows "Untimed". Example: 300000 ms
			// and 2000 ms give "5+2". Integer division truncates, so 90000 ms and 500 ms give
			// "1+0".
			if (out.timeControlEnabled && out.initialMs > 0L) {
				// Shown as "<minutes>+<increment seconds>".
				out.timeControl = out.initialMs / 60000L + "+" + out.incrementMs / 1000L;
			} else {
				out.timeControl = "Untimed";
			}
		} else {
			// time_control may arrive as plain text instead of an object. Any non-empty text other
			// than "untimed" (in any case) is shown as-is and marks the game timed. initialMs,
			// incrementMs and disconnectGraceMs are not read on this path.
			final String timeControlText = OctiMiniJson.getString(top, "time_control", "");
			if (!timeControlText.isEmpty() && !"untimed".equalsIgnoreCase(timeControlText)) {
				out.timeControl = timeControlText;
				out.timeControlEnabled = true;
			} else {
				out.timeControl = "Untimed";
			}
		}
		out.rated = OctiMiniJson.getBoolean(top, "rated", true);
		out.allowTakeback = OctiMiniJson.getBoolean(top, "allow_takeback", false);
		out.observerPolicy = OctiMiniJson.getString(top, "observer_policy", "OPEN");
		out.phase = OctiMiniJson.getString(top, "phase", "WAITING_FOR_PLAYERS");
		out.paused = OctiMiniJson.getBoolean(top, "paused", false);
		out.hasPasscode = OctiMiniJson.getBoolean(top, "has_passcode", false);
		out.hostUuid = OctiMiniJson.getString(top, "host_uuid", "");
		out.viewerSeat = OctiMiniJson.getInt(top, "viewer_seat", 0);
		final List<Object> seats = OctiMiniJson.getArray(top, "seats");
		if (seats != null) {
			for (int i = 0; i < seats.size(); i++) {
				final Object item = seats.get(i);
				if (item instanceof Map) {
					final Map<String, Object> seatMap = (Map<String, Object>) item;
					final GameSeatInfo seat = new GameSeatInfo();
					// A missing seat number falls back to the 1-based array position.
					seat.seat = OctiMiniJson.getInt(seatMap, "seat", i + 1);
					seat.playerUuid = OctiMiniJson.getString(seatMap, "player_uuid", "");
					seat.handle = OctiMiniJson.getString(seatMap, "handle", "");
					seat.rating = OctiMiniJson.getInt(seatMap, "rating", 1200);
					seat.connected = OctiMiniJson.getBoolean(seatMap, "connected", true);
					seat.disconnectedForMs = OctiMiniJson.getLong(seatMap, "disconnected_for_ms", 0L);
					seat.forfeitClaimable = OctiMiniJson.getBoolean(seatMap, "forfeit_claimable", false);
					seat.clockMs = OctiMiniJson.getLong(seatMap, "clock_ms", -1L);
					seat.eliminated = OctiMiniJson.getBoolean(seatMap, "eliminated", false);
					// Both snake_case and camelCase spellings are accepted; either one being true
					// marks a robot.
					seat.isRobot = OctiMiniJson.getBoolean(seatMap, "is_robot", false)
							|| OctiMiniJson.getBoolean(seatMap, "isRobot", false);
					seat.robotUuid = OctiMiniJson.getString(seatMap, "robot_uuid", "");
					out.seats.add(seat);
					// players only gets seats with a non-empty handle. It can therefore be shorter
					// than seats, and its indexes need not line up with seat positions.
					if (!seat.handle.isEmpty()) {
						out.players.add(seat.handle);
					}
				}
			}
		}
		final List<Object> observers = OctiMiniJson.getArray(top, "observers");
		if (observers != null) {
			for (final Object item : observers) {
				if (item instanceof String) {
					out.observers.add((String) item);
				}
			}
		}
		// The fallback is the parsed observer list size, so this must stay after the observers
		// loop.
		out.observerCount = OctiMiniJson.getInt(top, "observer_count", out.observers.size());
		out.fen = OctiMiniJson.getString(top, "fen", "");
		out.turnSeat = OctiMiniJson.getInt(top, "turn_seat", 0);
		out.plyCount = OctiMiniJson.getInt(top, "ply_count", 0);
		out.noProgressPlies = OctiMiniJson.getInt(top, "no_progress_plies", 0);
		final List<Object> moves = OctiMiniJson.getArray(top, "moves");
		if (moves != null) {
			for (final Object item : moves) {
				if (item instanceof String) {
					out.moves.add((String) item);
				}
			}
		}
		out.result = OctiMiniJson.getString(top, "result", "");
		out.termination = OctiMiniJson.getString(top, "termination", "");
		out.winnerSeat = OctiMiniJson.getInt(top, "winner_seat", 0);
		final List<Object> proposals = OctiMiniJson.getArray(top, "proposals");
		if (proposals != null) {
			for (final Object item : proposals) {
				if (!(item instanceof Map)) {
					continue;
				}
				final Map<String, Object> proposalMap = (Map<String, Object>) item;
				final GameProposalInfo proposal = new GameProposalInfo();
				proposal.type = OctiMiniJson.getString(proposalMap, "type", "");
				proposal.proposerUuid = OctiMiniJson.getString(proposalMap, "proposer_uuid", "");
				final List<Object> acceptedBy = OctiMiniJson.getArray(proposalMap, "accepted_by");
				if (acceptedBy != null) {
					for (final Object entry : acceptedBy) {
						if (entry instanceof String) {
							proposal.acceptedBy.add((String) entry);
						}
					}
				}
				final List<Object> awaiting = OctiMiniJson.getArray(proposalMap, "awaiting");
				if (awaiting != null) {
					for (final Object entry : awaiting) {
						if (entry instanceof String) {
							proposal.awaiting.add((String) entry);
						}
					}
				}
				proposal.expiresAtMs = OctiMiniJson.getLong(proposalMap, "expires_at_ms", 0L);
				out.proposals.add(proposal);
			}
		}
		out.seq = OctiMiniJson.getLong(top, "seq", 0L);
		out.archived = OctiMiniJson.getBoolean(top, "archived", false);
		out.rematchRoomId = OctiMiniJson.getString(top, "rematch_room_id", "");
		out.createdAtMs = OctiMiniJson.getLong(top, "created_at_ms", 0L);
		out.lastMoveAtMs = OctiMiniJson.getLong(top, "last_move_at_ms", 0L);
		out.idleMs = OctiMiniJson.getLong(top, "idle_ms", 0L);
		out.ttlRemainingMs = OctiMiniJson.getLong(top, "ttl_remaining_ms", -1L);
		final Map<String, Object> config = OctiMiniJson.getObject(top, "config");
		// The default depends on the mode and variant derived above. Explicit values are clamped
		// to [0, 1000].
		out.noProgressDraw = parseClampedRuleInt(top, config, "no_progress_draw",
				OctiDefs.defaultNoProgressDrawLimit(parsedModeForRuleDefault(out.mode, out.variant)), 1000);
		// Defaults to 0, and explicit values are clamped to [0, 10000].
		out.maxPliesPerGame = parseClampedRuleInt(top, config, "max_plies_per_game", 0, 10000);
		// Tournament and pause fields: top level first, then the "config" object.
		final Object tournamentRoom = top.get("is_tournament_room");
		// A non-Boolean top-level value, such as the string "true", falls through to config. If
		// neither place holds a Boolean, the field keeps its prior value.
		if (tournamentRoom instanceof Boolean) {
			out.isTournamentRoom = (Boolean) tournamentRoom;
		} else if (config != null) {
			final Object value = config.get("is_tournament_room");
			if (value instanceof Boolean) {
				out.isTournamentRoom = (Boolean) value;
			}
		}
		final Object tournamentId = top.get("tournament_id");
		// Any Number is accepted here, unlike the strict rule ints above, so a fractional value is
		// truncated by longValue().
		if (tournamentId instanceof Number) {
			out.tournamentId = ((Number) tournamentId).longValue();
		} else if (config != null) {
			final Object value = config.get("tournament_id");
			if (value instanceof Number) {
				out.tournamentId = ((Number) value).longValue();
			}
		}
		final Object tournamentSlug = top.get("tournament_slug");
		if (tournamentSlug instanceof String) {
			out.tournamentSlug = (String) tournamentSlug;
		} else if (config != null) {
			final Object value = config.get("tournament_slug");
			if (value instanceof String) {
				out.tournamentSlug = (String) value;
			}
		}
		final Object tournamentTitle = top.get("tournament_title");
		if (tournamentTitle instanceof String) {
			out.tournamentTitle = (String) tournamentTitle;
		} else if (config != null) {
			final Object value = config.get("tournament_title");
			if (value instanceof String) {
				out.tournamentTitle = (String) value;
			}
		}
		final Object tournamentRound = top.get("tournament_round");
		if (tournamentRound instanceof Number) {
			out.tournamentRound = ((Number) tournamentRound).intValue();
		} else if (config != null) {
			final Object value = config.get("tournament_round");
			if (value instanceof Number) {
				out.tournamentRound = ((Number) value).intValue();
			}
		}
		final Object tournamentMatchId = top.get("tournament_match_id");
		if (tournamentMatchId instanceof String) {
			out.tournamentMatchId = (String) tournamentMatchId;
		} else if (config != null) {
			final Object value = config.get("tournament_match_id");
			if (value instanceof String) {
				out.tournamentMatchId = (String) value;
			}
		}
		final Object adminPaused = top.get("admin_paused");
		if (adminPaused instanceof Boolean) {
			out.adminPaused = (Boolean) adminPaused;
		} else if (config != null) {
			final Object value = config.get("admin_paused");
			if (value instanceof Boolean) {
				out.adminPaused = (Boolean) value;
			}
		}
		final Object pauseRemaining = top.get("pause_remaining_ms");
		if (pauseRemaining instanceof Number) {
			// Negative remaining time is clamped to 0.
			out.pauseRemainingMs = Math.max(0L, ((Number) pauseRemaining).longValue());
		} else if (config != null) {
			final Object value = config.get("pause_remaining_ms");
			if (value instanceof Number) {
				out.pauseRemainingMs = Math.max(0L, ((Number) value).longValue());
			}
		}
		final Object pausesUsed = top.get("pauses_used");
		if (pausesUsed instanceof Number) {
			// Negative counts are clamped to 0, as is max_pauses_per_match below.
			out.pausesUsed = Math.max(0, ((Number) pausesUsed).intValue());
		} else if (config != null) {
			final Object value = config.get("pauses_used");
			if (value instanceof Number) {
				out.pausesUsed = Math.max(0, ((Number) value).intValue());
			}
		}
		final Object maxPauses = top.get("max_pauses_per_match");
		if (maxPauses instanceof Number) {
			out.maxPausesPerMatch = Math.max(0, ((Number) maxPauses).intValue());
		} else if (config != null) {
			final Object value = config.get("max_pauses_per_match");
			if (value instanceof Number) {
				out.maxPausesPerMatch = Math.max(0, ((Number) value).intValue());
			}
		}
		final Object mutualPause = top.get("allow_mutual_pause");
		if (mutualPause instanceof Boolean) {
			out.allowMutualPause = (Boolean) mutualPause;
		} else if (config != null) {
			final Object value = config.get("allow_mutual_pause");
			if (value instanceof Boolean) {
				out.allowMutualPause = (Boolean) value;
			}
		}
		final Object disableForfeit = top.get("disable_disconnect_forfeit");
		if (disableForfeit instanceof Boolean) {
			out.disableDisconnectForfeit = (Boolean) disableForfeit;
		} else {
			// Precedence: a top-level Boolean, then a config Boolean, then the tournament default.
			// The default applies only when time_control was an object, since only then was
			// disconnectGraceMs read from the payload.
			if (config != null) {
				final Object value = config.get("disable_disconnect_forfeit");
				if (value instanceof Boolean) {
					out.disableDisconnectForfeit = (Boolean) value;
					// An explicit config value returns at once and skips the tournament default.
					// Any step added after this block would also be skipped on this path.
					return out;
				}
			}
			// Tournament rooms with a zero disconnect grace never forfeit on disconnect.
			if (out.isTournamentRoom && timeControl != null && out.disconnectGraceMs == 0L) {
				out.disableDisconnectForfeit = true;
			}
		}
		return out;
	}

	/**
	 * Both constructors leave ok false and httpStatus 0, so a result counts as successful only
	 * once a caller sets ok.
	 */
	public static class ApiResult<T> {
    		public boolean ok;
    		public int httpStatus;
    		public String errorCode;
    		public String errorMessage;
    		public int retryAfterSec;
    		public T data;
    	public ApiResult() {
    		this.ok = false;
    		this.httpStatus = 0;
    		this.errorCode = "";
    		this.errorMessage = "";
    		this.retryAfterSec = 0;
    		this.data = null;
    	}
    	public ApiResult(final T data) {
    		this.ok = false;
    		this.httpStatus = 0;
    		this.errorCode = "";
    		this.errorMessage = "";
    		this.retryAfterSec = 0;
    		this.data = data;
    	}
	}

	public static final class LinkedIdentityInfo {
    		public String provider;
    		public String providerEmail;
    		public String displayHint;
    		public long linkedAt;
    		public long lastLoginAt;
    	public LinkedIdentityInfo() {
    		this.provider = "";
    		this.providerEmail = "";
    		this.displayHint = "";
    		this.linkedAt = 0L;
    		this.lastLoginAt = 0L;
    	}
	}

	public static final class UnlinkIdentityData {
    		public String status;
    		public List<LinkedIdentityInfo> identities;
    	public UnlinkIdentityData() {
    		this.status = "";
    		this.identities = new ArrayList<>();
    	}
	}

	public static final class SsoLoginData {
    		public String sessionToken;
    		public long expiresAt;
    		public boolean isNewAccount;
    		public boolean onboardingRequired;
    		public PlayerProfileInfo profile;
    		public List<LinkedIdentityInfo> identities;
    	public SsoLoginData() {
    		this.sessionToken = "";
    		this.expiresAt = 0L;
    		this.isNewAccount = false;
    		this.onboardingRequired = false;
    		this.profile = new PlayerProfileInfo();
    		this.identities = new ArrayList<>();
    	}
	}

	/**
	 * Constructor defaults match the fallbacks parseGameView uses for the same keys: "2P", 3
	 * bases, 90000 ms grace, "Untimed", and -1 for ttlRemainingMs.
	 */
	public static class TableSummaryInfo {
    		public String roomId;
    		public String mode;
    		public int bases;
    		public boolean superProngs;
    		public boolean edgeless;
    		public String variant;
    		public boolean timeControlEnabled;
    		public long initialMs;
    		public long incrementMs;
    		public long disconnectGraceMs;
    		public String timeControl;
    		public boolean rated;
    		public boolean allowTakeback;
    		public String observerPolicy;
    		public String phase;
    		public boolean hasPasscode;
    		public String hostUuid;
    		public String hostHandle;
    		public boolean hostIsRobot;
    		public long createdAtMs;
    		public int seatsTotal;
    		public int seatsFilled;
    		public List<String> players;
    		public List<TableSeatInfo> seats;
    		public int observerCount;
    		public int noProgressDraw;
    		public int maxPliesPerGame;
    		public long lastMoveAtMs;
    		public long idleMs;
    		public long ttlRemainingMs;
    		public boolean isTournamentRoom;
    		public long tournamentId;
    		public String tournamentSlug;
    		public String tournamentTitle;
    		public int tournamentRound;
    		public String tournamentMatchId;
    		public boolean adminPaused;
    		public long pauseRemainingMs;
    		public int pausesUsed;
    		public int maxPausesPerMatch;
    		public boolean allowMutualPause;
    		public boolean disableDisconnectForfeit;
    	public TableSummaryInfo() {
    		this.roomId = "";
    		this.mode = "2P";
    		this.bases = 3;
    		this.superProngs = false;
    		this.edgeless = false;
    		this.variant = "";
    		this.timeControlEnabled = false;
    		this.initialMs = 0L;
    		this.incrementMs = 0L;
    		this.disconnectGraceMs = 90000L;
    		this.timeControl = "Untimed";
    		this.rated = true;
    		this.allowTakeback = false;
    		this.observerPolicy = "OPEN";
    		this.phase = "WAITING_FOR_PLAYERS";
    		this.hasPasscode = false;
    		this.hostUuid = "";
    		this.hostHandle = "";
    		this.hostIsRobot = false;
    		this.createdAtMs = 0L;
    		this.seatsTotal = 2;
    		this.seatsFilled = 0;
    		this.players = new ArrayList<>();
    		this.seats = new ArrayList<>();
    		this.observerCount = 0;
    		this.noProgressDraw = 0;
    		this.maxPliesPerGame = 0;
    		this.lastMoveAtMs = 0L;
    		this.idleMs = 0L;
    		this.ttlRemainingMs = -1L;
    		this.isTournamentRoom = false;
    		this.tournamentId = 0L;
    		this.tournamentSlug = "";
    		this.tournamentTitle = "";
    		this.tournamentRound = 0;
    		this.tournamentMatchId = "";
    		this.adminPaused = false;
    		this.pauseRemainingMs = 0L;
    		this.pausesUsed = 0;
    		this.maxPausesPerMatch = 0;
    		this.allowMutualPause = true;
    		this.disableDisconnectForfeit = false;
    	}
		/**
		 * The stored variant is used only when it is non-empty and valid. Otherwise the code is
		 * rebuilt from the mode string and the same flags.
		 */
		public String variantCode() {
			if (this.variant != null && !this.variant.isEmpty() && OctiGameMode.isValidVariantCode(this.variant)) {
        		return OctiGameMode.variantCodeFromModeStr(this.variant, this.bases, this.superProngs, this.edgeless);
			}
			return OctiGameMode.variantCodeFromModeStr(this.mode, this.bases, this.superProngs, this.edgeless);
		}
	}

	public static final class TableSummary extends TableSummaryInfo {
	}

	public static final class TableSeatInfo {
    		public int seat;
    		public String playerUuid;
    		public String handle;
    		public int rating;
    		public boolean connected;
    		public boolean isRobot;
    		public String robotUuid;
    	/**
    	 * Defaults differ from GameSeatInfo: rating 1500 and connected false here, versus 1200 and
    	 * true there.
    	 */
    	public TableSeatInfo() {
    		this.seat = 0;
    		this.playerUuid = "";
    		this.handle = "";
    		this.rating = 1500;
    		this.connected = false;
    		this.isRobot = false;
    		this.robotUuid = "";
    	}
	}

	public static final class CreateTableResponse {
    		public String roomId;
    		public int seat;
    	public CreateTableResponse() {
    		this.roomId = "";
    		this.seat = 1;
    	}
	}

	public static class TableActionResult extends ApiResult<CreateTableResponse> {
    		public String tableId;
		public String error;
    	public TableActionResult() {
    		super(new CreateTableResponse());
    		this.tableId = "";
    		this.error = "";
    	}
    	/**
    	 * tableId copies data.roomId when both are non-null and stays empty otherwise.
    	 */
    	public TableActionResult(final CreateTableResponse data) {
    		super(data);
    		this.tableId = "";
    		this.error = "";
    		if (data != null && data.roomId != null) {
        		this.tableId = data.roomId;
    		}
    	}
		/**
		 * A null api yields a not-ok result with an empty CreateTableResponse. api.data is never
		 * copied, so data is always a fresh CreateTableResponse.
		 */
		public static TableActionResult fromApiResult(final ApiResult<?> api, final String tableIdHint) {
    		final TableActionResult out = new TableActionResult();
    		if (api == null) {
        		return out;
    		}
    		out.ok = api.ok;
    		out.httpStatus = api.httpStatus;
    		out.errorCode = api.errorCode;
    		out.errorMessage = api.errorMessage;
    		out.retryAfterSec = api.retryAfterSec;
    		out.tableId = tableIdHint == null ? "" : tableIdHint;
    		// error prefers the message, then the code, and never ends up null.
    		if (api.errorMessage != null && !api.errorMessage.isEmpty()) {
        		out.error = api.errorMessage;
    		} else {
        		out.error = api.errorCode == null ? "" : api.errorCode;
    		}
    		return out;
		}
	}

	public static final class GameSeatInfo {
    		public int seat;
    		public String playerUuid;
    		public String handle;
    		public int rating;
    		public boolean connected;
    		public long disconnectedForMs;
    		public boolean forfeitClaimable;
    		public long clockMs;
    		public boolean eliminated;
    		public boolean isRobot;
    		public String robotUuid;
    	public GameSeatInfo() {
    		this.seat = 0;
    		this.playerUuid = "";
    		this.handle = "";
    		this.rating = 1200;
    		this.connected = true;
    		this.disconnectedForMs = 0L;
    		this.forfeitClaimable = false;
    		this.clockMs = -1L;
    		this.eliminated = false;
    		this.isRobot = false;
    		this.robotUuid = "";
    	}
	}

	public static final class GameProposalInfo {
    		public String type;
    		public String proposerUuid;
    		public List<String> acceptedBy;
    		public List<String> awaiting;
    		public long expiresAtMs;
    	public GameProposalInfo() {
    		this.type = "";
    		this.proposerUuid = "";
    		this.acceptedBy = new ArrayList<>();
    		this.awaiting = new ArrayList<>();
    		this.expiresAtMs = 0L;
    	}
	}

	public static final class UploadTranscriptRequest {
    		public String transcriptJson;
    		public String clientId;
		public String installDeleteToken;
    	public UploadTranscriptRequest() {
    		this.transcriptJson = "";
    		this.clientId = "";
    		this.installDeleteToken = "";
    	}
    	/**
    	 * Null arguments become empty strings, so fields are never null after construction.
    	 */
    	public UploadTranscriptRequest(final String transcriptJson, final String clientId) {
    		this.transcriptJson = "";
    		this.clientId = "";
    		this.installDeleteToken = "";
    		this.transcriptJson = transcriptJson == null ? "" : transcriptJson;
    		this.clientId = clientId == null ? "" : clientId;
    	}
		public UploadTranscriptRequest(final String transcriptJson, final String clientId, final String deleteToken) {
			this(transcriptJson, clientId);
			this.installDeleteToken = deleteToken == null ? "" : deleteToken;
    	}
	}

	public static final class UploadTranscriptResponse {
    		public String gameId;
    		public int plyCount;
    	public UploadTranscriptResponse() {
    		this.gameId = "";
    		this.plyCount = 0;
    	}
	}

	private static final class SseRunner {
		final Object mutex = new Object();
		final AtomicBoolean stopRequested = new AtomicBoolean(false);
		final AtomicBoolean active = new AtomicBoolean(false);
		final AtomicLong lastId = new AtomicLong(0L);
		Socket activeSocket;
		Thread worker;

		void stop() {
			// The main-thread assertion runs only while the test hook simulates a UI thread.
			if (isSimulatedUiThreadActiveForTest()) {
				assertNotMainThread();
			}
			// The flag is set before the socket is taken, so anything woken by notifyAll or by the
			// socket closing already sees the stop request.
			this.stopRequested.set(true);
			Socket taken_socket = null;
			Thread taken_worker = null;
			synchronized (this.mutex) {
				// The socket is swapped to null under the mutex, so only one stop() call gets to
				// close it. A repeated stop() finds null.
				taken_socket = this.activeSocket;
				this.activeSocket = null;
				this.mutex.notifyAll();
			}
			taken_worker = this.worker;
			this.worker = null;
			this.active.set(false);
			if (isAndroidMainLooperThread()) {
				// Close and join on a helper thread so the main thread never blocks.
				if (taken_socket != null || (taken_worker != null && taken_worker != Thread.currentThread())) {
					final Socket socket = taken_socket;
					final Thread localWorker = taken_worker;
					final Thread closer = new Thread(() -> {
						if (socket != null) {
							try {
								socket.close();
							} catch (IOException ignored) {
							}
						}
						if (localWorker != null && localWorker != Thread.currentThread()) {
							try {
								localWorker.join(500L);
							} catch (InterruptedException ie) {
								Thread.currentThread().interrupt();
							}
						}
					}, "octi-sse-stop-closer");
					// Daemon, so a slow close or join never keeps the process alive.
					closer.setDaemon(true);
					closer.start();
				}
				// Return here so the main thread never reaches the blocking close and join below.
				return;
			}
			if (taken_socket != null) {
				try {
					taken_socket.close();
				} catch (IOException ignored) {
				}
			}
			// If stop() runs on the worker itself, joining would only stall for 500 ms, so it is
			// skipped.
			if (taken_worker != null && taken_worker != Thread.currentThread()) {
				try {
					// Bounded wait in case the worker is stuck in socket I/O.
					taken_worker.join(500L);
				} catch (InterruptedException ie) {
					// Restores the interrupt flag so callers further up can still see the
					// interruption.
					Thread.currentThread().interrupt();
				}
			}
		}
	}

}
