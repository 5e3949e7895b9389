// Stand-in for the game server and the monetization server, which cannot be had here: plain JDK
// HTTP in memory. It keeps the users, draws, picks, credits, referrals, pairings, offers and
// started offers that requests create, and computes every answer from them. Draws run on [clock]:
// open for picks, then preparing, then drawing (one winning number revealed a second, each in the
// middle of its second). A second into the drawing the draw is settled: each player's matches pay
// the award table's coins and the next draw is announced; it starts when the drawing ends. A test
// may fix the next winning numbers ([fixNextWinningNumbers]), move the clock on ([advance]) and set
// what a user's record holds ([user]), as the server's own admin would.
package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder

class ServerStandIn(private val clock: () -> Long = System::currentTimeMillis) {
    val openMs = 60_000L
    val preparingMs = 5_000L
    val pickCount = 6
    val bonusCount = 2
    val maxNumber = 49
    val drawingMs = pickCount * 1000L + 500
    private val settleMs = 1_000L
    val awards = mapOf("1" to 10L, "2" to 50L, "3" to 250L, "4" to 1_000L, "5" to 5_000L, "6" to 50_000L, "10" to 50_000L)
    private val rewardCooldownMs = 60_000L

    class UserRecord(val id: String, val deviceId: String) {
        var email = "$id@guest.dalrorix"
        var isGuest = true
        var photo = ""
        var credits = 0L
        var acceptedTerms = false
        var referrerId: String? = null
        var aaid: String? = null
        val pairings = mutableListOf<Pair<String, String>>()
        var information: String? = null
        var informationId: String? = null
        var pendingScreen: String? = null
        var hasNewNotifications = false
        var lastNumbers: List<Int> = emptyList()
        var registrations = 0
    }

    class Picks(var numbers: List<Int>, var bonus: Boolean)

    inner class Draw(val id: Long, val start: Long) {
        val number = id.toInt()
        val picks = LinkedHashMap<String, Picks>()
        var winning: List<Int>? = null
        val results = LinkedHashMap<String, List<Int>>()
        val end get() = start + openMs + preparingMs + drawingMs
        val drawingStart get() = start + openMs + preparingMs
        val settle get() = drawingStart + settleMs
        fun matches(userId: String) = picks[userId]?.numbers.orEmpty().filter { winning.orEmpty().contains(it) }
        fun winnersCount(matched: Int) = picks.keys.count { matches(it).size == matched }
    }

    /** The packages whose ads the monetization server turns off, as its admin would. */
    val adsDisabledPackages = mutableSetOf<String>()

    private val gson = Gson()
    private val users = LinkedHashMap<String, UserRecord>()
    private val finished = mutableListOf<Draw>()
    private val startedOffers = mutableListOf<Map<String, String>>()
    private var offset = 0L
    private var nextWinning: List<Int>? = null
    private var current = Draw(1, clock())
    private var server: HttpServer? = null

    val url get() = "http://127.0.0.1:${server!!.address.port}/"

    fun now() = clock() + offset

    fun start(): ServerStandIn {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange -> exchange.use { answer(it) } }
            start()
        }
        return this
    }

    fun stop() = server?.stop(0)

    @Synchronized
    fun fixNextWinningNumbers(numbers: List<Int>) {
        nextWinning = numbers
    }

    @Synchronized
    fun advance(ms: Long) {
        offset += ms
        roll()
    }

    @Synchronized
    fun user(id: String): UserRecord? = users[id]

    @Synchronized
    private fun answer(exchange: HttpExchange) {
        val query = parse(exchange.requestURI)
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8).let { if (it.isBlank()) JsonObject() else gson.fromJson(it, JsonObject::class.java) }
        fun arg(name: String) = query[name] ?: body.get(name)?.takeUnless { it.isJsonNull }?.asString
        roll()
        val (status, reply) = try {
            200 to route(exchange.requestURI.path.trimStart('/'), ::arg, body)
        } catch (e: IllegalArgumentException) {
            400 to mapOf("success" to false, "message" to e.message)
        }
        val bytes = gson.toJson(reply).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun route(path: String, arg: (String) -> String?, body: JsonObject): Any? {
        fun user() = users[arg("userId")] ?: throw IllegalArgumentException("unknown user ${arg("userId")}")
        fun numbers() = body.getAsJsonArray("numbers").map { it.asInt }
        return when (path) {
            "users/login" -> login(arg("deviceId") ?: throw IllegalArgumentException("no device id"), arg("referrerId"), arg("acceptedTerms") == "true")
            "users/credits" -> ok(user())
            "users/referrer" -> user().let { it.referrerId = arg("referralId"); ok(it) }
            "users/pair" -> user().let { it.pairings += arg("pairingId")!! to arg("appName")!!; ok(it) }
            "users/aaid" -> user().let { it.aaid = arg("aaid"); ok(it) }
            "users/photo" -> user().let { it.photo = arg("photo") ?: ""; ok(it) }
            "users/present-reward" -> user().let { it.credits += 100; mapOf("reward" to 100, "credits" to it.credits) }
            "games/current" -> game(current, arg("userId"))
            "games/register" -> register(user(), arg("gameId")!!.toLong(), numbers(), arg("afterVideo") == "true")
            "games/players" -> mapOf("playerCount" to draw(arg("gameId")!!.toLong()).picks.size)
            "games/check-win" -> checkWin(user(), draw(arg("gameId")!!.toLong()))
            "games/latest-selection" -> mapOf("numbers" to user().lastNumbers)
            "games/biggest-winners" -> biggestWinners()
            "games/history" -> history(arg("userId"), finished.reversed(), arg("startPosition")!!.toInt())
            "games/user-history" -> history(arg("userId"), finished.reversed().filter { it.picks.containsKey(arg("userId")) }, arg("startPosition")!!.toInt())
            "monetization/config" -> monetizationConfig(arg("packageName"))
            "monetization/offerwall" -> mapOf("id" to "offer-${arg("packageName")}-${user().id}")
            "monetization/start-offer" -> {
                startedOffers += mapOf("userId" to user().id, "offerId" to arg("offerId")!!)
                mapOf("url" to "${url}offers/${arg("offerId")}?user=${user().id}&start=${startedOffers.size}")
            }
            else -> throw IllegalArgumentException("unknown call $path")
        }
    }

    /** Settles every draw whose time is up and opens the next one. */
    private fun roll() {
        while (true) {
            if (now() >= current.start + openMs && current.winning == null) {
                current.winning = nextWinning ?: (1..maxNumber).shuffled().take(pickCount)
                nextWinning = null
            }
            if (now() < current.settle) return
            current.picks.forEach { (userId, _) ->
                current.results[userId] = current.matches(userId)
                users[userId]?.let { it.credits += awards[current.matches(userId).size.toString()] ?: 0 }
            }
            finished += current
            current = Draw(current.id + 1, current.end)
        }
    }

    private fun login(deviceId: String, referrerId: String?, acceptedTerms: Boolean): Map<String, Any?> {
        val user = users.values.firstOrNull { it.deviceId == deviceId }
            ?: UserRecord("user-${users.size + 1}", deviceId).also { users[it.id] = it; it.referrerId = referrerId }
        user.acceptedTerms = user.acceptedTerms || acceptedTerms
        return mapOf(
            "user" to userJson(user),
            "settings" to mapOf("acceptedTerms" to user.acceptedTerms, "hasPendingScreen" to (user.pendingScreen != null), "pendingScreen" to user.pendingScreen),
            "configuration" to mapOf("inviteCoins" to 500, "altInviteCoins" to 1000, "isAltInviteEnabled" to false, "offerCoins" to 2000, "interstitialWaitMs" to 10_000, "offerDialogJoins" to 2)
        )
    }

    private fun userJson(user: UserRecord) = mapOf(
        "id" to user.id, "email" to user.email, "isGuest" to user.isGuest, "photo" to user.photo,
        "hasNewNotifications" to user.hasNewNotifications, "informationId" to user.informationId, "information" to user.information,
        "credits" to user.credits, "rewardCooldown" to rewardCooldownMs, "inviteLink" to "${url}invite/${user.id}"
    )

    private fun ok(user: UserRecord) = mapOf("success" to true, "credits" to user.credits)

    private fun draw(gameId: Long) = (finished + current).firstOrNull { it.id == gameId } ?: throw IllegalArgumentException("unknown draw $gameId")

    private fun game(draw: Draw, userId: String?): Map<String, Any?> {
        val picks = draw.picks[userId]
        return mapOf(
            "gameId" to draw.id, "drawNumber" to draw.number, "prizes" to mapOf("1" to awards.getValue("6")), "awards" to awards,
            "remainingTime" to draw.end - maxOf(now(), draw.start), "fullDurationMs" to openMs, "preparingMs" to preparingMs, "drawingMs" to drawingMs,
            "participants" to listOfNotNull(userId.takeIf { picks != null }), "playerNumbers" to picks?.numbers,
            "winningNumbers" to draw.winning.takeIf { now() >= draw.drawingStart }, "maxNumber" to maxNumber,
            "pickCount" to pickCount + if (picks?.bonus == true) bonusCount else 0, "bonusCount" to bonusCount, "bonusActive" to (picks?.bonus == true),
            "videoGated" to false, "videoOffsetMs" to 50_000, "videoThresholdMs" to 70_000, "playerCount" to draw.picks.size
        )
    }

    private fun register(user: UserRecord, gameId: Long, numbers: List<Int>, afterVideo: Boolean): Map<String, Any?> {
        require(gameId == current.id && now() < current.start + openMs) { "draw $gameId is not open" }
        val allowed = pickCount + if (afterVideo) bonusCount else 0
        require(numbers.size in 1..allowed && numbers.distinct().size == numbers.size && numbers.all { it in 1..maxNumber }) { "pick up to $allowed numbers from 1 to $maxNumber" }
        current.picks[user.id] = Picks(numbers, afterVideo)
        user.lastNumbers = numbers
        user.registrations++
        return game(current, user.id)
    }

    private fun checkWin(user: UserRecord, draw: Draw): Map<String, Any?> {
        require(draw.winning != null && now() >= draw.drawingStart) { "draw ${draw.id} is not drawn" }
        val matched = draw.matches(user.id)
        val award = awards[matched.size.toString()] ?: 0
        return mapOf(
            "winningNumbers" to matched, "totalCount" to draw.winnersCount(matched.size), "reward" to award, "award" to award,
            "gameId" to draw.id, "prizeId" to "${draw.id}-${matched.size}", "prizeTitle" to "${matched.size} numbers", "showAd" to (award > 0)
        )
    }

    private fun biggestWinners() = finished.flatMap { draw ->
        draw.results.map { (userId, matched) -> Triple(userId, awards[matched.size.toString()] ?: 0L, draw) }
    }.filter { it.second > 0 }.sortedByDescending { it.second }.take(20).map { (userId, coins, draw) ->
        mapOf("name" to userId, "photo" to users[userId]?.photo.orEmpty(), "coins" to coins, "drawNumber" to draw.number)
    }

    private fun history(userId: String?, draws: List<Draw>, startPosition: Int) = draws.drop(startPosition).take(20).map { draw ->
        val picks = draw.picks[userId]
        mapOf(
            "gameId" to draw.id, "drawNumber" to draw.number, "drawDate" to draw.end, "winningNumbers" to draw.winning, "numbersCount" to maxNumber,
            "rewards" to awards.filterKeys { it != "10" }.mapValues { (matched, coins) -> if (draw.winnersCount(matched.toInt()) > 0) coins else 0L },
            "playerResult" to picks?.let {
                val matched = draw.matches(userId!!)
                val award = awards[matched.size.toString()] ?: 0L
                mapOf("numbers" to matched, "winnersCount" to draw.winnersCount(matched.size), "coinsWon" to award, "award" to award, "yourNumbers" to it.numbers)
            }
        )
    }

    private fun monetizationConfig(packageName: String?) = mapOf(
        "trackerAppId" to packageName, "trackerAppKey" to "key-$packageName", "locale" to null, "surveysEnabled" to true,
        "disableAds" to (packageName in adsDisabledPackages),
        "surveyOptions" to mapOf("default" to mapOf("name" to "Surveys", "reward" to 50)),
        "adConfig" to mapOf("defaultAdUnitId" to "banner-$packageName", "tierTwoAdUnitId" to "tier2-$packageName"),
        "surveyAppId" to packageName, "surveyApiKey" to "api-$packageName", "surveySecretKey" to null
    )

    private fun parse(uri: URI) = uri.rawQuery.orEmpty().split('&').filter { it.contains('=') }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
}
