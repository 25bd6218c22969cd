/*
 * Gson model of a delay command, which counts as valid only when args exists and carries both a
 * delay and an id.
 */
package com.weldenor.redisconnectionlibrary.models.rules.command

import com.google.gson.annotations.SerializedName

data class AutomationDelayCommand(@SerializedName("name") val name: String, @SerializedName("args") val args: Args?): RedisCommand {
    override fun isValid(): Boolean {
        return args != null && args.delay != null && args.id != null
    }

    data class Args(@SerializedName("delay") var delay: Int?, @SerializedName("id") var id: String?)
}
