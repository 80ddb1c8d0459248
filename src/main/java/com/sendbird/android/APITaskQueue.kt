/*
 * Submits SDK job tasks to one cached thread pool shared by all callers, and returns the Future so
 * callers can wait for or cancel the work.
 */
package com.sendbird.android

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

abstract class APITaskQueue {
    companion object {
        /**
         * The cached pool starts threads on demand and reuses idle ones.
         */
        private val taskExecutor: ExecutorService = Executors.newCachedThreadPool()

        @JvmStatic
        fun addTask(task: JobTask): Future<*> {
            return taskExecutor.submit(task.callable)
        }

        @JvmStatic
        fun addTask(task: JobResultTask): Future<*> {
            return taskExecutor.submit(task.callable)
        }
    }
}
