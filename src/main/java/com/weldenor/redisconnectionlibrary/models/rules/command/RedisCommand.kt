package com.weldenor.redisconnectionlibrary.models.rules.command

/**
 * Commands report via isValid whether they carry enough values to be executed.
 */
interface RedisCommand {
    /**
     * Method used to represent if the command has the desired values to be executed or not.
     *
     * @return `true` when it is executable, `false` in other case.
     */
    fun isValid(): Boolean
}
