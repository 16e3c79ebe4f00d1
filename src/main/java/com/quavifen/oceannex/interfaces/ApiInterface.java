/*
 * Declares the Retrofit endpoints of a REST cloud API; each method maps one HTTP verb and relative
 * path to a Call that a caller executes or enqueues. Bodies and responses go through whatever
 * converter the Retrofit instance was built with. Paths have no leading slash, so Retrofit
 * resolves them against the base URL's path. List calls take page and per_page query values,
 * except getDatabases and getDatabaseOptions, which take no paging. Request bodies are either
 * typed request models or loose maps, and most deletes return Call<Void>, so the response body is
 * discarded and callers learn only success or failure from the status.
 */
package com.quavifen.oceannex.interfaces;

import com.quavifen.oceannex.models.account.Account;
import com.quavifen.oceannex.models.actions.ActionResponse;
import com.quavifen.oceannex.models.actions.Actions;
import com.quavifen.oceannex.models.backups.Backups;
import com.quavifen.oceannex.models.balance.Balance;
import com.quavifen.oceannex.models.billing_history.BillingHistory;
import com.quavifen.oceannex.models.billing_insights.BillingInsights;
import com.quavifen.oceannex.models.certificates.CertificateRequest;
import com.quavifen.oceannex.models.certificates.Certificates;
import com.quavifen.oceannex.models.certificates.SingleCertificateResponse;
import com.quavifen.oceannex.models.databases.ClusterDatabaseCreateRequest;
import com.quavifen.oceannex.models.databases.ClusterDatabaseCreateResponse;
import com.quavifen.oceannex.models.databases.DatabaseCluster;
import com.quavifen.oceannex.models.databases.DatabaseCreateRequest;
import com.quavifen.oceannex.models.databases.DatabaseListResponse;
import com.quavifen.oceannex.models.databases.DatabaseOptionsResponse;
import com.quavifen.oceannex.models.databases.DatabaseUserRequest;
import com.quavifen.oceannex.models.databases.DatabaseUserResponse;
import com.quavifen.oceannex.models.domains.DomainRecordsResponse;
import com.quavifen.oceannex.models.domains.Domains;
import com.quavifen.oceannex.models.domains.SingleDomainResponse;
import com.quavifen.oceannex.models.domains.SingleRecordResponse;
import com.quavifen.oceannex.models.droplets.DropletActionRequest;
import com.quavifen.oceannex.models.droplets.DropletRequest;
import com.quavifen.oceannex.models.droplets.Droplets;
import com.quavifen.oceannex.models.droplets.SingleDropletResponse;
import com.quavifen.oceannex.models.firewalls.FirewallRequest;
import com.quavifen.oceannex.models.firewalls.Firewalls;
import com.quavifen.oceannex.models.firewalls.SingleFirewallResponse;
import com.quavifen.oceannex.models.images.Images;
import com.quavifen.oceannex.models.invoices.Invoices;
import com.quavifen.oceannex.models.projects.ProjectRequest;
import com.quavifen.oceannex.models.projects.Projects;
import com.quavifen.oceannex.models.projects.SingleProjectResponse;
import com.quavifen.oceannex.models.regions.Regions;
import com.quavifen.oceannex.models.sizes.Sizes;
import com.quavifen.oceannex.models.snapshots.Snapshots;
import com.quavifen.oceannex.models.uptime.SingleUptimeResponse;
import com.quavifen.oceannex.models.uptime.Uptime;
import com.quavifen.oceannex.models.uptime.UptimeRequest;
import com.quavifen.oceannex.models.uptime.UptimeState;
import com.quavifen.oceannex.models.volumes.SingleVolumeResponse;
import com.quavifen.oceannex.models.volumes.VolumeRequest;
import com.quavifen.oceannex.models.volumes.Volumes;
import com.quavifen.oceannex.models.vpc.SingleVpcResponse;
import com.quavifen.oceannex.models.vpc.Vpc;
import com.quavifen.oceannex.models.vpc.VpcRequest;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {
    // Account
    @GET("account")
    Call<Account> getAccount();

    // Balance
    @GET("customers/my/balance")
    Call<Balance> getBalance();

    // Billing history
    @GET("customers/my/billing_history")
    Call<BillingHistory> getBillingHistory(
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    // Billing insights
    @GET("billing/{account_urn}/insights/{start_date}/{end_date}")
    Call<BillingInsights> getBillingInsights(
            @Path("account_urn") String accountUrn,
            @Path("start_date") String startDate,
            @Path("end_date") String endDate,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    // Invoices
    @GET("customers/my/invoices")
    Call<Invoices> getInvoices(
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    // Actions
    @GET("actions")
    Call<Actions> getActions(
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * Paged action history for one droplet; the id is a long here, while getDroplet takes an int.
     */
    @GET("droplets/{droplet_id}/actions")
    Call<Actions> getDropletActions(
            @Path("droplet_id") long dropletId,
            @Query("page") int page,
            @Query("per_page") int perPage
    );
    /**
     * Posts an untyped action body; the map's keys become the request body's fields, so the caller
     * must name the action type and its parameters itself.
     */
    @POST("droplets/{droplet_id}/actions")
    Call<ActionResponse> postDropletAction(
            @Path("droplet_id") long dropletId,
            @Body Map<String, Object> body
    );
    @POST("droplets/{id}/actions")
    Call<ActionResponse> executeAction(
            @Path("id") int dropletId,
            @Body DropletActionRequest request
    );
    /**
     * Volume ids are Strings while droplet ids are numeric; the map carries the action type and
     * its fields.
     */
    @POST("volumes/{volume_id}/actions")
    Call<ActionResponse> executeVolumeAction(
            @Path("volume_id") String volumeId,
            @Body Map<String, Object> requestBody
    );

    // Droplets
    @POST("droplets")
    Call<Droplets> createDroplet(@Body DropletRequest request);

    /**
     * Returns one page only; more than per_page droplets need further page requests.
     */
    @GET("droplets")
    Call<Droplets> getDroplets(
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    @GET("droplets/{droplet_id}")
    Call<SingleDropletResponse> getDroplet(@Path("droplet_id") int id);

    /**
     * Declares a Content-Type even though no body is sent; Void drops any response body.
     */
    @DELETE("droplets/{droplet_id}")
    @Headers("Content-Type: application/json")
    Call<Void> deleteDroplet(@Path("droplet_id") long dropletId);

    /**
     * The path itself selects destroying the droplet together with its associated resources;
     * nothing in this call asks for confirmation.
     */
    @DELETE("droplets/{droplet_id}/destroy_with_associated_resources/dangerous")
    @Headers("Content-Type: application/json")
    Call<Void> destroyDropletDangerous(@Path("droplet_id") long dropletId);

    /**
     * The per-droplet sub-lists (snapshots, firewalls and backups) take the id as an int and page
     * like the top-level lists.
     */
    @GET("droplets/{droplet_id}/snapshots")
    Call<Snapshots> getDropletSnapshots(
            @Path("droplet_id") int dropletId,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    @GET("droplets/{droplet_id}/firewalls")
    Call<Firewalls> getDropletFirewalls(
            @Path("droplet_id") int dropletId,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    @GET("droplets/{droplet_id}/backups")
    Call<Backups> getDropletBackups(
            @Path("droplet_id") int dropletId,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    @HTTP(method = "DELETE", path = "firewalls/{firewall_id}/droplets", hasBody = true)
    Call<Void> deleteDropletsFromFirewall(
            @Path("firewall_id") String firewallId,
            @Body Map<String, Object> request
    );

    /**
     * Counterpart of the removal above: same path and map body, sent with POST.
     */
    @POST("firewalls/{firewall_id}/droplets")
    Call<Void> addDropletsToFirewall(
            @Path("firewall_id") String firewallId,
            @Body Map<String, Object> request
    );

    @HTTP(method = "DELETE", path = "firewalls/{firewall_id}/rules", hasBody = true)
    Call<Void> deleteFirewallRule(
            @Path("firewall_id") String firewallId,
            @Body FirewallRequest requestBody
    );

    /**
     * Adds rules using the same FirewallRequest model that creation and rule removal use.
     */
    @POST("firewalls/{firewall_id}/rules")
    Call<Void> addFirewallRules(
            @Path("firewall_id") String firewallId,
            @Body FirewallRequest requestBody
    );

    /**
     * Snapshot ids are Strings, which Retrofit URL-encodes into the path.
     */
    @DELETE("snapshots/{snapshot_id}")
    Call<Void> deleteSnapshot(@Path("snapshot_id") String snapshotId);

    // Regions
    @GET("regions")
    Call<Regions> getRegions(
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    // Sizes
    @GET("sizes")
    Call<Sizes> getSizes(
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    // Images
    @GET("images")
    Call<Images> getImages(
            @Query("page") int page,
            @Query("per_page") int perPage,
            @Query("type") String type
    );

    // Snapshots
    @GET("snapshots")
    Call<Snapshots> getSnapshots(
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    // Firewalls
    @GET("firewalls")
    Call<Firewalls> getFirewalls(
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * Creation returns the same single-firewall wrapper that getFirewall returns.
     */
    @POST("firewalls")
    Call<SingleFirewallResponse> createFirewall(@Body FirewallRequest request);

    @GET("firewalls/{firewall_id}")
    Call<SingleFirewallResponse> getFirewall(@Path("firewall_id") String fwId);

    @DELETE("firewalls/{firewall_id}")
    Call<Void> deleteFirewall(@Path("firewall_id") String fwId);

    // Projects
    @GET("projects")
    Call<Projects> getProjects(
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * Takes a typed create body, while updateProject below sends a map.
     */
    @POST("projects")
    Call<SingleProjectResponse> createProject(@Body ProjectRequest requestBody);

    /**
     * PATCH with a map body: only the keys the caller puts in the map are serialized into the
     * request.
     */
    @Headers("Content-Type: application/json")
    @PATCH("projects/{project_id}")
    Call<SingleProjectResponse> updateProject(
            @Path("project_id") String projectId,
            @Body Map<String, Object> request
    );

    /**
     * Returns no body; success is read from the response status.
     */
    @DELETE("projects/{project_id}")
    @Headers("Content-Type: application/json")
    Call<Void> deleteProject(@Path("project_id") String projectId);

    // Volumes
    @POST("volumes")
    Call<SingleVolumeResponse> createVolume(@Body VolumeRequest requestBody);

    @GET("volumes")
    Call<Volumes> getVolumes(
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    @DELETE("volumes/{volume_id}")
    Call<Void> deleteVolume(@Path("volume_id") String volumeId);

    // Certificates
    @GET("certificates")
    Call<Certificates> getCertificates(
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    @POST("certificates")
    Call<SingleCertificateResponse> createCertificate(@Body CertificateRequest requestBody);

    @DELETE("certificates/{certificate_id}")
    @Headers("Content-Type: application/json")
    Call<Void> deleteCertificate(@Path("certificate_id") String certificateId);

    // Domains & Records
    @GET("domains")
    Call<Domains> getDomains(
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * Domain creation takes a String-to-String map, so every value must already be a string.
     */
    @POST("domains")
    Call<SingleDomainResponse> createDomain(@Body Map<String, String> requestBody);

    /**
     * Records are addressed by domain name rather than by id; Retrofit URL-encodes the name into
     * the path.
     */
    @GET("domains/{domain_name}/records")
    Call<DomainRecordsResponse> getDomainRecords(
            @Path("domain_name") String domainName,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * Record fields come as a String-to-Object map, so numeric values can be sent alongside
     * strings.
     */
    @POST("domains/{domain_name}/records")
    Call<SingleRecordResponse> createDomainRecord(
            @Path("domain_name") String domainName,
            @Body Map<String, Object> requestBody
    );

    @DELETE("domains/{domain_name}")
    @Headers("Content-Type: application/json")
    Call<Void> deleteDomain(@Path("domain_name") String domainName);

    /**
     * Needs both the domain name and a long record id to fill its two placeholders.
     */
    @DELETE("domains/{domain_name}/records/{record_id}")
    @Headers("Content-Type: application/json")
    Call<Void> deleteDomainRecord(
            @Path("domain_name") String domainName,
            @Path("record_id") long recordId
    );

    // Databases
    @GET("databases")
    Call<DatabaseListResponse> getDatabases();

    /**
     * Unlike the Single*Response results of most create calls here, this one returns
     * DatabaseCluster.
     */
    @POST("databases")
    Call<DatabaseCluster> createDatabaseCluster(@Body DatabaseCreateRequest requestBody);

    @DELETE("databases/{cluster_id}")
    @Headers("Content-Type: application/json")
    Call<Void> deleteDatabaseCluster(@Path("cluster_id") String clusterId);

    /**
     * Takes no paging parameters.
     */
    @GET("databases/options")
    Call<DatabaseOptionsResponse> getDatabaseOptions();

    /**
     * Adds a database to an existing cluster, identified by its UUID string.
     */
    @POST("databases/{database_cluster_uuid}/dbs")
    Call<ClusterDatabaseCreateResponse> addDatabaseToCluster(@Path("database_cluster_uuid") String databaseClusterUuid, @Body ClusterDatabaseCreateRequest request);

    /**
     * Both placeholders are Strings; Retrofit percent-encodes reserved URL characters in a
     * database name.
     */
    @DELETE("databases/{cluster_uuid}/dbs/{db_name}")
    @Headers("Content-Type: application/json")
    Call<Void> deleteDatabaseFromCluster(@Path("cluster_uuid") String clusterUuid, @Path("db_name") String dbName);

    @POST("databases/{database_cluster_uuid}/users")
    Call<DatabaseUserResponse> addUserToCluster(@Path("database_cluster_uuid") String databaseClusterUuid, @Body DatabaseUserRequest request);

    /**
     * Identifies the user by username in the path, encoded like the database name above.
     */
    @DELETE("databases/{cluster_uuid}/users/{username}")
    @Headers("Content-Type: application/json")
    Call<Void> deleteUserFromCluster(@Path("cluster_uuid") String clusterUuid, @Path("username") String username);

    // Uptime
    @GET("uptime/checks")
    Call<Uptime> getUptimeChecks(
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * This path keeps a trailing slash, unlike the uptime/checks list call, and Retrofit sends it
     * as written.
     */
    @POST("uptime/checks/")
    Call<SingleUptimeResponse> createUptimeCheck(@Body UptimeRequest requestBody);

    /**
     * Reads the current state of one check, separate from the check definitions that the list
     * returns.
     */
    @GET("uptime/checks/{check_id}/state")
    Call<UptimeState> getUptimeCheckState(@Path("check_id") String checkId);

    @DELETE("uptime/checks/{check_id}")
    @Headers("Content-Type: application/json")
    Call<Void> deleteUptimeCheck(@Path("check_id") String checkId);

    // networking
    @GET("vpcs")
    Call<Vpc> getVpcs(
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    @POST("vpcs")
    Call<SingleVpcResponse> createVpc(@Body VpcRequest request);

    /**
     * VPC ids are Strings; the deletion returns no body.
     */
    @DELETE("vpcs/{vpc_id}")
    Call<Void> deleteVpc(@Path("vpc_id") String vpcId);
}
