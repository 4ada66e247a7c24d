#!/usr/bin/env python3
"""Makes the shipped data and the files of the package-server stand-in from the text files here.

  python3 tools/data/make_data.py        (from the repository root; only the standard library)

Reads package.sql and user.sql (the schemas), words.tsv (the words) and labels.tsv (the screens'
labels), and writes:
  src/main/assets/userDB.db                       the user database, tables only
  src/main/assets/pkg_iLP_ldprodlangpkg.zip       pkg_iLP_ldprodlangpkg/ with the language package
                                                  database, metadata.xml and image/*.png
  stubs/server/files/audio/<language>-1.0.zip     one audio package per language: its voice files
  stubs/server/files/language_word.zip            the language word package (language_word/)
  stubs/server/files/images.zip                   the image package: voice/*.png, where the games
                                                  look for a word's image before they fetch it
  stubs/server/files/image/*.png                  the images that the media hosts serve
Images are plain placeholders (a solid disc each), audio a short plain tone each (8 kHz WAV).
"""
import math, os, re, sqlite3, struct, tempfile, zipfile, zlib

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(os.path.dirname(HERE))
ASSETS = os.path.join(ROOT, 'src', 'main', 'assets')
SERVED = os.path.join(ROOT, 'stubs', 'server', 'files')
DB_NAME = 'pkg_iLP_ldprodlangpkg'
VERSION = '1.0'
STAMP = (2024, 1, 1, 0, 0, 0)

# key_type_id, key_type_name, key_code, lang_iso_code, is_default, fm_active, own name, audio prefix
LANGUAGES = [
    (1, 'ENGLISH', 'en', 'en', 1, 0, 'English', 'en'),
    (2, 'AMERICAN ENGLISH', 'en-us', 'en-US', 0, 0, 'American English', 'en'),
    (3, 'BRITISH ENGLISH', 'en-gb', 'en-GB', 0, 0, 'British English', 'en'),
    (45, 'PUNJABI', 'pa', 'pa', 0, 1, '\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40', 'pa'),
]
# Language names in the punjabi column (romanized); the English columns use the English names.
PUNJABI_NAMES = {'ENGLISH': 'Angrezi', 'AMERICAN ENGLISH': 'Amriki Angrezi',
                 'BRITISH ENGLISH': 'Bartanvi Angrezi', 'PUNJABI': 'Punjabi'}
CATEGORY_PUNJABI = {'Animals': 'Jaanvar', 'Food': 'Khaana', 'Body': 'Sareer', 'House': 'Ghar',
                    'Nature': 'Kudrat', 'Family': 'Parivaar', 'Clothes': 'Kapre',
                    'Starter': 'Shuruaat', 'Everyday': 'Rozaana'}


def column(name):
    """A language's column in the package: 'AMERICAN ENGLISH' gives 'american english'."""
    return name.lower()


def key(name):
    """A language's name in package ids and file names: 'AMERICAN ENGLISH' gives 'americanenglish'."""
    return name.lower().replace(' ', '')


def rows(path):
    with open(os.path.join(HERE, path), encoding='utf-8') as f:
        return [l.rstrip('\n').split('\t') for l in f if l.strip() and not l.startswith('#')]


def phonetic(word):
    """A plain syllable split: 'galehree' gives 'ga-leh-ree', 'machhar' gives 'ma-chhar'."""
    parts = re.findall(r'[^aeiou]*[aeiou]+(?:[^aeiou]*$)?', word) or [word]
    for i in range(1, len(parts)):
        onset = re.match(r'[^aeiou]*', parts[i]).group()
        if len(onset) > 1 and not re.fullmatch(r'[^aeiou]h+', onset):
            cut = 2 if len(onset) > 2 and onset[1] == 'h' else 1
            parts[i - 1] += onset[:cut]
            parts[i] = parts[i][cut:]
    return '-'.join(parts)


def cell(meaning, audio, romanized):
    """A word cell; the English columns give the word itself as its phonetic."""
    return 'meaning=%s|phonetic=%s|audio=%s' % (meaning, phonetic(meaning) if romanized else meaning, audio)


def png(rgb, size=32):
    """A solid disc of the colour on white."""
    raw = b''
    r = size / 2 - 1
    for y in range(size):
        raw += b'\0' + b''.join(bytes(rgb) if (x - size / 2 + .5) ** 2 + (y - size / 2 + .5) ** 2 <= r * r
                                else b'\xff\xff\xff' for x in range(size))

    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


def colour(n):
    h, s, v = (n * 47 % 360) / 60.0, 0.65, 0.85
    c = v * s
    x = c * (1 - abs(h % 2 - 1))
    r, g, b = [(c, x, 0), (x, c, 0), (0, c, x), (0, x, c), (x, 0, c), (c, 0, x)][int(h) % 6]
    return tuple(int((t + v - c) * 255) for t in (r, g, b))


def wav(freq, seconds=0.08, rate=8000):
    n = int(seconds * rate)
    data = bytes(128 + int(60 * math.sin(2 * math.pi * freq * i / rate)) for i in range(n))
    return (b'RIFF' + struct.pack('<I', 36 + n) + b'WAVEfmt ' + struct.pack('<IHHIIHH', 16, 1, 1, rate, rate, 1, 8)
            + b'data' + struct.pack('<I', n) + data)


def write_zip(path, entries):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with zipfile.ZipFile(path, 'w', zipfile.ZIP_DEFLATED) as z:
        for name in sorted(entries):
            info = zipfile.ZipInfo(name, STAMP)
            info.external_attr = 0o644 << 16
            info.compress_type = zipfile.ZIP_DEFLATED
            z.writestr(info, entries[name])


def database(schema, fill):
    """The bytes of a new SQLite database made from the schema file and the fill function."""
    fd, path = tempfile.mkstemp(suffix='.db')
    os.close(fd)
    os.remove(path)
    db = sqlite3.connect(path)
    db.executescript(open(os.path.join(HERE, schema), encoding='utf-8').read())
    db.execute('CREATE TABLE android_metadata (locale TEXT)')
    db.execute("INSERT INTO android_metadata VALUES ('en_US')")
    fill(db)
    db.commit()
    db.execute('VACUUM')
    db.close()
    with open(path, 'rb') as f:
        data = f.read()
    os.remove(path)
    return data


def main():
    words = rows('words.tsv')
    labels = rows('labels.tsv')
    categories = []
    for w in words:
        if w[0] not in categories:
            categories.append(w[0])
    quick_lists = []
    for w in words:
        for q in (w[3].split(',') if len(w) > 3 else []):
            if q not in quick_lists:
                quick_lists.append(q)
    columns = [column(l[1]) for l in LANGUAGES]
    images, voices = {}, {l[7]: {} for l in LANGUAGES}

    def fill_package(db):
        for l in LANGUAGES:
            names = [PUNJABI_NAMES[l[1]] if c == 'punjabi' else l[1].title() for c in columns]
            db.execute('INSERT INTO ctrl_language VALUES (?,?,?,?,?,?,?,1,?,1,?,?,?,?)',
                       (l[0], l[1], 'flag_%s.png' % key(l[1]), l[2], l[6], l[3], l[4], l[5],
                        *names))
            db.execute('INSERT INTO key_type VALUES (?,?,?,?,1,?,?)',
                       (l[0], l[1], 'flag_%s.png' % key(l[1]), l[2], l[4], l[5]))
            images['flag_%s.png' % key(l[1])] = png(colour(l[0] * 3))
        for i, name in enumerate(categories + quick_lists):
            kind = 'super category' if name in categories else 'user category'
            image = 'cat_%s.png' % name.lower()
            images[image] = png(colour(i * 5 + 2))
            db.execute('INSERT INTO category VALUES (?,?,?,?,?,?,?,1,1,1,?)',
                       (i + 1, kind, name, name, name, CATEGORY_PUNJABI[name], image, i + 1))
            if kind == 'super category':
                db.execute('INSERT INTO key_cat VALUES (?,?)', (i + 1, name))
        order = {}
        for set_id, (cat, english, punjabi, *rest) in enumerate(words, 1):
            position = order[cat] = order.get(cat, 0) + 1
            image = 'w%03d.png' % set_id
            images[image] = png(colour(set_id))
            cells = []
            for l in LANGUAGES:
                meaning = punjabi if l[0] == 45 else english
                audio = '%s_%03d.wav' % (l[7], set_id)
                voices[l[7]][audio] = wav(220 + set_id * 5 if l[7] == 'en' else 330 + set_id * 5)
                cells.append(cell(meaning, audio, l[0] == 45))
                db.execute('INSERT INTO pair_key VALUES (?,?,?,?,?,?)',
                           (l[0] * 1000 + set_id, meaning, l[0], categories.index(cat) + 1, set_id, image))
            sample = 1 if (position - 1) % 9 < 3 else 0
            db.execute('INSERT INTO masterword VALUES (?,?,?,?,?,?,0,?,?,?,?,?,?)',
                       (set_id, 1000 + set_id, cat.upper(), cat, rest[0] if rest else None, sample, position,
                        image, *cells))
        for name, text in labels:
            db.execute('INSERT INTO app_messages VALUES (?,?,?,?,?)', (name, text, text, text, text))

    package = database('package.sql', fill_package)
    user = database('user.sql', lambda db: None)
    metadata = ('<?xml version="1.0" encoding="utf-8"?>\n<package>\n  <name>%s</name>\n'
                '  <version>%s</version>\n</package>\n')
    entries = {'%s/%s.db' % (DB_NAME, DB_NAME): package, '%s/metadata.xml' % DB_NAME: metadata % (DB_NAME, VERSION)}
    entries.update({'%s/image/%s' % (DB_NAME, n): d for n, d in images.items()})
    write_zip(os.path.join(ASSETS, DB_NAME + '.zip'), entries)
    with open(os.path.join(ASSETS, 'userDB.db'), 'wb') as f:
        f.write(user)
    write_zip(os.path.join(SERVED, 'language_word.zip'),
              {'language_word/language_word.db': package,
               'language_word/metadata.xml': metadata % ('language_word', VERSION)})
    for l in LANGUAGES:
        write_zip(os.path.join(SERVED, 'audio', '%s-%s.zip' % (key(l[1]), VERSION)),
                  voices[l[7]])
    write_zip(os.path.join(SERVED, 'images.zip'), {'voice/' + n: d for n, d in images.items()})
    os.makedirs(os.path.join(SERVED, 'image'), exist_ok=True)
    for name, data in images.items():
        with open(os.path.join(SERVED, 'image', name), 'wb') as f:
            f.write(data)


if __name__ == '__main__':
    main()
