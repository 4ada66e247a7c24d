-- The user database (userDB.db) as shipped: the tables that the app reads and writes but never
-- creates. The others (user_category, subscription_detail, inapp_detail, user_staple_category,
-- user_staple_word, cross_app, cross_app_used, cross_promotion) the app creates itself.
CREATE TABLE key_tag (key_tag_id INTEGER PRIMARY KEY AUTOINCREMENT, user_cat_id INTEGER,
  pair_key_id INTEGER, db_name TEXT, is_sync INTEGER DEFAULT 0);
CREATE TABLE user_cat (user_cat_id INTEGER PRIMARY KEY AUTOINCREMENT, user_cat_name TEXT,
  status INTEGER DEFAULT 1, db_name TEXT);
CREATE TABLE installed_audio_package (id INTEGER PRIMARY KEY AUTOINCREMENT, product_id TEXT, name TEXT,
  installed INTEGER DEFAULT 0, isUpdated INTEGER DEFAULT 0, isAudioDelete INTEGER DEFAULT 0);
CREATE TABLE all_package (product_id TEXT, name TEXT, version TEXT, latest_version TEXT,
  installed INTEGER DEFAULT 0, isAudioDelete INTEGER DEFAULT 0, is_package INTEGER DEFAULT 0);
CREATE TABLE high_score (id INTEGER PRIMARY KEY AUTOINCREMENT, category_id INTEGER, game_id INTEGER,
  score REAL, score_date INTEGER);
CREATE TABLE firebase_contribution (c_id INTEGER PRIMARY KEY AUTOINCREMENT, entity_id INTEGER,
  category TEXT, post_details TEXT, timestamp TEXT, table_name TEXT, status INTEGER DEFAULT 0,
  audioPath TEXT);
