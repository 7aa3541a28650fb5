/*
 * Task contract: execute starts the work, which ends in onSucceed with data or onFails with an
 * error text.
 */
package com.solrinor.office.executor;

public interface IExecutor<T> {

    /**
     * 任务执行
     */
    void execute();

    /**
     * 成功参数
     * @param data
     */
    void onSucceed(T data);

    /**
     * 失败
     * @param errorMessage
     */
    void onFails(String errorMessage);

}
