/*
 * Gson model of a condition command whose state, comparison and threshold live in
 * args.expression.cond. The properties read and write that nested object, and every setter does
 * nothing while cond is null. Serialization shares one lazily created Gson that writes nulls, so a
 * missing comparison still appears as null.
 */
package com.weldenor.redisconnectionlibrary.models.rules.command

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

class ConditionCommand(@SerializedName("name") val name: String, @SerializedName("args") val args: Args)
{
    var valueA: Number?
        get() {
            return args.expression.condition?.valueA
        }
        set(valueA) {
            // A null value is ignored as well, since Condition's valueA is non-null.
            if (args.expression.condition != null && valueA != null) {
                args.expression.condition!!.valueA = valueA
            }
        }

    val comparison: String?
        get() {
            return args.expression.condition?.comparision
        }

    fun toJSON(): String? {
        return getBuilder()?.toJson(this)
    }

    var state: String?
        get() {
            return args.expression.condition?.state
        }
        set(state) {
            if (args.expression.condition != null && state != null) {
                args.expression.condition!!.state = state
            }
        }

    /**
     * Alias of comparison whose setter, unlike the other setters, also writes null.
     */
    var comparision: String?
        get() = comparison
        set(comparision) {
            if (args.expression.condition != null) {
                args.expression.condition!!.comparision = comparision
            }
        }


    data class Args(@SerializedName("expression") var expression: Expression)

    data class Expression(@SerializedName("cond") val condition: Condition?)

    data class Condition(@SerializedName("state") var state: String, @SerializedName("comp") var comparision: String?, @SerializedName("valueA") var valueA: Number)

    companion object {
        var gson: Gson? = null
        fun getBuilder(): Gson? {
            if (gson == null) {
                val builder: GsonBuilder = GsonBuilder()
                builder.serializeNulls()
                gson = builder.create()
            }
            return gson
        }


        @JvmStatic
        fun fromJSON(args: String): ConditionCommand? {
            return getBuilder()?.fromJson(args, ConditionCommand::class.java)
        }

        /**
         * Gives a default whose cond is non-null, so the setters above take effect on it.
         */
        fun createEmptyCommand(): ConditionCommand {
            val condition = Condition("light", "NumGreater", 0)
            val expression = Expression(condition)
            val args = Args(expression)
            return ConditionCommand("condition", args)
        }
    }
}
