package com.dalrorix.game.model.entities

import java.io.Serializable

/**
 * One of the biggest winners: who won, how many coins, and in which draw.
 */
data class BiggestWinner(
    val name: String,
    val coins: Long,
    val drawNumber: Int
) : Serializable
