/*
 * Retrofit endpoints behind MessageModel. Every call returns the raw ResponseBody, which the model
 * or presenter parses. The type path segment picks the notice category for the list, read and
 * delete calls.
 */
package com.dorlalio.drivers.module.message.api

import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 消息中心：分类未读数、分类消息列表、已读、删除
 */
interface MessageApiService {

    /**
     * The per-category unread counts, IM categories included.
     */
    @GET("/1.0/rider/messages/count")
    fun getMessageCount(): Observable<ResponseBody>

    /**
     * Cursor paging by the last row's id and create time. The presenter treats last_id 0 as the
     * first page.
     */
    @GET("/1.0/rider/messages/{type}")
    fun getMessageList(
        @Path("type") type: Int,
        @Query("last_id") lastId: Int,
        @Query("last_create_time") lastCreateTime: Long
    ): Observable<ResponseBody>

    /**
     * {id, create_time}; id -1 marks every message of the type read
     */
    @PATCH("/1.0/rider/messages/{type}")
    fun patchMessage(@Path("type") type: Int, @Body body: RequestBody): Observable<ResponseBody>

    /**
     * {ids:[...]}
     */
    @HTTP(method = "DELETE", path = "/1.0/rider/messages/{type}", hasBody = true)
    fun deleteMessage(@Path("type") type: Int, @Body body: RequestBody): Observable<ResponseBody>
}
