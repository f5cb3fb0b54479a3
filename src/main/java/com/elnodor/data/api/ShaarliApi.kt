/*
 * Declares the HTTP endpoints under /api/v1 that Retrofit turns into a client: server info, paged
 * link listing and search, reading one link, creating, updating and deleting links, and paged
 * tags. Every call is a suspend function, so it runs inside a coroutine and either returns the
 * parsed body or throws.
 */
package com.elnodor.data.api

import com.elnodor.data.dto.CreateLinkDto
import com.elnodor.data.dto.InfoDto
import com.elnodor.data.dto.LinkDto
import com.elnodor.data.dto.TagDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

interface ShaarliApi {

    @GET("/api/v1/info")
    suspend fun getInfo(): InfoDto

    /**
     * Retrofit leaves out any query parameter whose value is null, so passing null for searchTerm
     * or searchTags sends no filter.
     */
    @GET("/api/v1/links")
    suspend fun getLinks(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("searchterm") searchTerm: String?,
        @Query("searchtags") searchTags: String?
    ): List<LinkDto>

    @GET("/api/v1/links")
    suspend fun getLinksByTag(
        @Query("searchtags") tag: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): List<LinkDto>

    @GET("/api/v1/links/{id}")
    suspend fun getLink(@Path("id") id: Int): LinkDto

    @POST("/api/v1/links")
    suspend fun addLink(@Body link: CreateLinkDto): LinkDto

    @PUT("/api/v1/links/{id}")
    suspend fun updateLink(@Path("id") id: Int, @Body link: CreateLinkDto): LinkDto

    @DELETE("/api/v1/links/{id}")
    suspend fun deleteLink(@Path("id") id: Int)

    @GET("/api/v1/tags")
    suspend fun getTags(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): List<TagDto>
}
