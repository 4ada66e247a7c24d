-- The language package database (pkg_iLP_ldprodlangpkg.db): the tables and columns that the app's
-- queries name. A language's name (lower case) is its column name in ctrl_language, category and
-- masterword; app_messages names it without spaces. Word cells read "meaning=…|phonetic=…|audio=…"
-- with "null" for a missing value; super_category is the category's English name in upper case.
CREATE TABLE ctrl_language (key_type_id INTEGER PRIMARY KEY, key_type_name TEXT, key_type_image TEXT,
  key_code TEXT, key_type_translation TEXT, lang_iso_code TEXT, is_default INTEGER DEFAULT 0,
  is_active INTEGER DEFAULT 1, fm_active INTEGER DEFAULT 0, show_lang_tag INTEGER DEFAULT 0,
  [english] TEXT, [american english] TEXT, [british english] TEXT, [punjabi] TEXT);
CREATE TABLE key_type (key_type_id INTEGER PRIMARY KEY, key_type_name TEXT, key_type_image TEXT,
  key_code TEXT, is_active INTEGER DEFAULT 1, is_default INTEGER DEFAULT 0, fm_active INTEGER DEFAULT 0);
CREATE TABLE category (cat_id INTEGER PRIMARY KEY, type TEXT, [english] TEXT, [american english] TEXT,
  [british english] TEXT, [punjabi] TEXT, image TEXT, is_active INTEGER DEFAULT 1,
  game_cat_activies INTEGER DEFAULT 1, Wod_status INTEGER DEFAULT 1, cat_order INTEGER);
CREATE TABLE masterword (set_id INTEGER PRIMARY KEY, key_id INTEGER, super_category TEXT, category TEXT,
  user_category TEXT, is_sample INTEGER DEFAULT 0, new_word_status INTEGER DEFAULT 0, set_order INTEGER,
  image TEXT, [english] TEXT, [american english] TEXT, [british english] TEXT, [punjabi] TEXT);
CREATE TABLE key_cat (key_cat_id INTEGER PRIMARY KEY, key_grp_cat_name TEXT);
CREATE TABLE pair_key (key_id INTEGER PRIMARY KEY, key_name TEXT, key_type_id INTEGER, key_cat_id INTEGER,
  set_id INTEGER, image TEXT);
CREATE TABLE app_messages (keys TEXT PRIMARY KEY, english TEXT, americanenglish TEXT, britishenglish TEXT,
  punjabi TEXT);
