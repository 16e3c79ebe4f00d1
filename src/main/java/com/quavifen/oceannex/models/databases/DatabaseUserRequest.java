/*
 * Request body for creating a database user: a name from the constructor plus optional settings.
 * UserSettings nests the pg replication flag, the Mongo role and databases, and a Kafka ACL list,
 * while MysqlSettings holds the auth plugin beside them. The fields carry no SerializedName
 * annotations, so their snake_case names are the keys a name-based serializer writes.
 */
package com.quavifen.oceannex.models.databases;

import java.util.List;

public class DatabaseUserRequest {
    private String name;
    private UserSettings settings;
    private MysqlSettings mysql_settings;
    /**
     * Boxed Boolean, so it stays null unless setReadonly is called.
     */
    private Boolean readonly;

    public DatabaseUserRequest(String name) {
        this.name = name;
    }

    public void setReadonly(Boolean readonly) {
        this.readonly = readonly;
    }

    public void setMysqlSettings(MysqlSettings mysqlSettings) {
        this.mysql_settings = mysqlSettings;
    }

    public void setSettings(UserSettings settings) {
        this.settings = settings;
    }

    public static class UserSettings {
        private Boolean pg_allow_replication;
        private MongoSettings mongo_user_settings;
        private List<KafkaAcl> acl;

        public void setPgAllowReplication(Boolean pg_allow_replication) {
            this.pg_allow_replication = pg_allow_replication;
        }
        public void setAcl(List<KafkaAcl> acl) {
            this.acl = acl;
        }

        public void setMongoUserSettings(MongoSettings mongo_user_settings) {
            this.mongo_user_settings = mongo_user_settings;
        }
    }

    /**
     * One ACL entry pairing a permission string with a topic, both fixed at construction.
     */
    public static class KafkaAcl {
        private String permission;
        private String topic;

        public KafkaAcl(String permission, String topic) {
            this.permission = permission;
            this.topic = topic;
        }
    }

    public static class MongoSettings {
        private String role;
        private List<String> databases;

        /**
         * Takes databases first and role second, the reverse of the field declaration order, so
         * check the argument order at call sites.
         */
        public MongoSettings(List<String> databases, String role) {
            this.databases = databases;
            this.role = role;
        }
    }

    public static class MysqlSettings {
        private String auth_plugin;

        public MysqlSettings(String auth_plugin) {
            this.auth_plugin = auth_plugin;
        }
    }
}
