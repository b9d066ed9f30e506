#!/usr/bin/env python3
# Local stand-in for the servers the Veldavio Android app talks to: the news API (ServerService:
# posts, single post, deleted posts, categories, reactions), the comments/login API
# (CommentsService), the view pixel (PixelApi), the Instagram/YouTube oEmbed API (InstaApi) and a
# minimal Twitter lookup, plus generated placeholder images and embed pages. Python 3 stdlib only.
# Data is loaded from ./data/*.json at start; every write stays in memory until the process ends.
import argparse, json, os, re, secrets, struct, sys, threading, time, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data')
CARD = ('id', 'title', 'url', 'img', 'imgSmall', 'views', 'isTrending', 'reaction', 'disableReactions',
        'disableComments', 'commentsCount', 'author', 'modifyDate', 'publishDate', 'postType', 'reactions', 'categories')
TRENDING_COUNT = 3
ROUTES = []


def route(method, pattern):
    def deco(f):
        ROUTES.append((method, re.compile(pattern + '$'), f))
        return f
    return deco


def ok(**extra):
    return 200, dict(status=1, code=0, errors=None, **extra)


def err(http, msg, code=None):
    return http, {'status': 0, 'code': http if code is None else code, 'errors': [msg]}


def now():
    return time.strftime('%Y-%m-%d %H:%M:%S')


def png(name, size=64):
    c = zlib.crc32(name.encode())
    raw = (b'\x00' + bytes([c & 255, c >> 8 & 255, c >> 16 & 255]) * size) * size
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))


class Store:
    def __init__(self, base):
        def load(name):
            with open(os.path.join(DATA, name), encoding='utf-8') as f:
                return json.loads(f.read().replace('http://127.0.0.1:8089', base))
        self.base, self.lock = base, threading.RLock()
        self.categories = sorted(load('categories.json'), key=lambda c: c['position'])
        self.deleted = load('deleted.json')
        self.posts = {p['id']: p for p in load('posts.json') if p['id'] not in self.deleted}
        self.comments = {c['id']: c for c in load('comments.json')}
        self.users = {u['id']: u for u in load('users.json')}
        self.videos, self.tweets = load('videos.json'), load('tweets.json')
        self.tokens, self.votes, self.regs, self.pixels = {}, set(), {}, {}

    def views(self, p):
        return p.get('views', 0) + self.pixels.get(p['id'], 0)

    def trending(self):
        top = sorted(self.posts.values(), key=lambda p: (-self.views(p), -p['id']))[:TRENDING_COUNT]
        return {p['id'] for p in top}

    def post_view(self, p, short=False, trending=()):
        d = json.loads(json.dumps({k: p[k] for k in CARD if k in p} if short else p))
        d.update(views=self.views(p), isTrending=p['id'] in trending, reaction=sum(r['value'] for r in p['reactions']),
                 commentsCount=sum(1 for c in self.comments.values() if c['post_id'] == p['id']))
        return d

    def avatar(self, uid):
        return f'{self.base}/img/avatar-{uid}.png'

    def comment_view(self, c):
        parent = self.comments.get(c.get('parent_comment_id') or 0)
        to = self.users[parent['from_id']] if parent else None
        return {'id': c['id'], 'post_id': c['post_id'], 'from_id': c['from_id'], 'from': self.users[c['from_id']]['name'],
                'logo': self.avatar(c['from_id']), 'msg': c['msg'], 'created': c['created'], 'pos': c['pos'], 'neg': c['neg'],
                'parent_comment_id': parent['id'] if parent else 0, 'to_id': to['id'] if to else 0, 'to': to['name'] if to else None}

    def user(self, q):
        return self.users.get(self.tokens.get(q.get('access-token', '')))


S = None


def ival(q, key, default):
    v = q.get(key, '')
    return default if v == '' else int(v)


# ---------------------------------------------------------------- news
@route('GET', r'/categories')
def categories(q):
    return 200, S.categories


@route('GET', r'/posts')
def posts(q):
    cat = q.get('category') or 'latest'
    if cat not in {c['slug'] for c in S.categories}:
        return err(404, 'unknown category ' + cat)
    per, off = max(1, min(ival(q, 'per_page', 15), 100)), ival(q, 'offset_post_id', 0)
    show_trending = q.get('show_trending') == '1'
    found = [p for p in S.posts.values() if (cat == 'latest' or cat in p['categories']) and (off <= 0 or p['id'] < off)]
    trending = S.trending() if show_trending else set()
    page = sorted(found, key=lambda p: -p['id'])
    if show_trending and off <= 0 and cat == 'latest':  # first page of "latest": trending posts on top, then the newest others
        page = [p for p in page if p['id'] in trending] + [p for p in page if p['id'] not in trending]
    return 200, {'posts': [S.post_view(p, q.get('short') == '1', trending) for p in page[:per]]}


@route('GET', r'/post')
def post(q):
    p = S.posts.get(ival(q, 'id', 0))
    return (200, S.post_view(p, q.get('short') == '1', S.trending())) if p else err(404, 'post not found')


@route('GET', r'/posts/deleted')
def deleted(q):
    return 200, S.deleted


@route('POST', r'/post/(\d+)/reaction')
def reaction(q, pid):
    p = S.posts.get(int(pid))
    if not p:
        return err(404, 'post not found')
    if p.get('disableReactions'):
        return err(403, 'reactions are disabled for this post')
    r = next((r for r in p['reactions'] if r['key'] == q.get('reaction')), None)
    if not r:
        return err(400, 'unknown reaction ' + str(q.get('reaction')))
    r['value'] += 1
    return ok(data={'post_id': p['id'], 'reactions': p['reactions'], 'reaction': sum(x['value'] for x in p['reactions'])})


@route('POST', r'/admin/posts')  # test helper: publish a post (JSON body) so "new posts" checks have something new
def add_post(q):
    p = q.get('_json')
    if not isinstance(p, dict) or not p.get('title') or not set(p.get('categories', [])) <= {c['slug'] for c in S.categories}:
        return err(400, 'need a JSON post with title and known categories')
    pid = p.get('id') or max(list(S.posts) + S.deleted + [0]) + 1
    zero = [dict(r, value=0) for r in next(iter(S.posts.values()), {}).get('reactions', [])]
    p = dict(dict(id=pid, categories=[], reactions=zero, content=[], views=0, postType=0, author='Newsroom', url=f'{S.base}/news/{pid}',
                  img=f'{S.base}/img/post-{pid}.png', imgSmall=f'{S.base}/img/post-{pid}-small.png', publishDate=now(), modifyDate=now()), **p)
    S.posts[p['id']] = p
    return 200, S.post_view(p)


# ---------------------------------------------------------------- comments and users
def comment_page(pid, q, before=None):
    if int(pid) not in S.posts:
        return err(404, 'post not found')
    sort, limit = q.get('sort') or 'desc', max(1, min(ival(q, 'limit', 20), 100))
    if sort not in ('asc', 'desc'):
        return err(400, 'sort must be asc or desc')
    cs = [c for c in S.comments.values() if c['post_id'] == int(pid) and (before is None or c['id'] < int(before))]
    cs.sort(key=lambda c: c['id'], reverse=sort == 'desc')
    return 200, [S.comment_view(c) for c in cs[:limit]]


@route('GET', r'/comments/(\d+)')
def comments(q, pid):
    return comment_page(pid, q)


@route('GET', r'/comments/(\d+)/from/(\d+)')
def comments_from(q, pid, cid):
    return comment_page(pid, q, cid)


@route('POST', r'/comments/(\d+)/add')
def add_comment(q, pid):
    u, p = S.user(q), S.posts.get(int(pid))
    if not u:
        return err(401, 'unauthorized: missing or unknown access-token')
    if not p:
        return err(404, 'post not found')
    if p.get('disableComments'):
        return err(403, 'comments are disabled for this post')
    msg, to = q.get('Comment[msg]', '').strip(), max(ival(q, 'to_comment_id', 0), 0)
    if not msg:
        return err(400, 'empty message')
    if to and S.comments.get(to, {}).get('post_id') != p['id']:
        return err(404, 'reply target not found on this post')
    if any(c['post_id'] == p['id'] and c['from_id'] == u['id'] and c['msg'] == msg for c in S.comments.values()):
        return 200, {'status': 0, 'code': 12, 'errors': ['duplicate comment']}
    c = {'id': max(S.comments, default=0) + 1, 'post_id': p['id'], 'from_id': u['id'], 'parent_comment_id': to,
         'msg': msg, 'pos': 0, 'neg': 0, 'created': now()}
    S.comments[c['id']] = c
    return ok(data=S.comment_view(c))


@route('POST', r'/comment/(\d+)/(plus|minus)')
def vote(q, cid, kind):
    u, c = S.user(q), S.comments.get(int(cid))
    if not u:
        return err(401, 'unauthorized: missing or unknown access-token')
    if not c:
        return err(404, 'comment not found')
    if (u['id'], c['id']) in S.votes:
        return 200, {'status': 0, 'code': 17, 'errors': ['already voted']}
    S.votes.add((u['id'], c['id']))
    c['pos' if kind == 'plus' else 'neg'] += 1
    return ok(data={'id': c['id'], 'pos': c['pos'], 'neg': c['neg']})


@route('POST', r'/login/facebook')
def login(q):
    fb = q.get('token', '').strip()
    if not fb:
        return err(400, 'missing facebook token')
    u = next((u for u in S.users.values() if u.get('fb_token') == fb), None)
    if not u:
        uid = max(S.users, default=0) + 1
        u = S.users[uid] = {'id': uid, 'name': f'Facebook user {uid}', 'fb_token': fb}
    token = next((t for t, uid in S.tokens.items() if uid == u['id']), None) or secrets.token_hex(16)
    S.tokens[token] = u['id']
    return ok(data={'token': token, 'user_id': u['id']})


@route('GET', r'/profile')
def profile(q):
    u = S.user(q)
    if not u:
        return err(401, 'unauthorized: missing or unknown access-token')
    karma = sum(c['pos'] - c['neg'] for c in S.comments.values() if c['from_id'] == u['id'])
    return 200, {'id': u['id'], 'name': u['name'], 'logo': S.avatar(u['id']), 'karma': karma}


@route('POST', r'/push/registration')
def push_register(q):
    u = S.user(q)
    if not u:
        return err(401, 'unauthorized: missing or unknown access-token')
    if not q.get('reg_id'):
        return err(400, 'missing reg_id')
    S.regs[q['reg_id']] = {'user_id': u['id'], 'platform': ival(q, 'platform', 0)}
    return ok()


@route('POST', r'/user/remove-registration')
def push_remove(q):
    if not q.get('reg_id'):
        return err(400, 'missing reg_id')
    return ok() if S.regs.pop(q['reg_id'], None) else err(404, 'unknown reg_id')


# ---------------------------------------------------------------- pixel, embeds, images
@route('GET', r'/pixel/(\d+)')
def pixel(q, pid):
    if int(pid) not in S.posts:
        return err(404, 'post not found')
    S.pixels[int(pid)] = S.pixels.get(int(pid), 0) + 1
    return 200, {'post_id': int(pid), 'views': S.pixels[int(pid)]}


@route('GET', r'/stats/pixel')
def pixel_stats(q):
    pid = ival(q, 'id', 0)
    return (200, {'post_id': pid, 'views': S.pixels.get(pid, 0)}) if pid in S.posts else err(404, 'post not found')


@route('GET', r'/oembed')
def oembed(q):
    u = urlsplit(q.get('url', ''))
    host, path = u.netloc.lower(), u.path
    if host.endswith('youtu.be') or host.endswith('youtube.com'):
        m = re.match(r'/(?:embed|shorts|v)/([\w-]+)$', path)
        vid = parse_qs(u.query).get('v', [''])[0] or (path.strip('/') if host.endswith('youtu.be') else m and m.group(1))
        v = S.videos.get(vid or '')
        if not v:
            return err(404, 'unknown video')
        return 200, {'type': 'video', 'version': '1.0', 'provider_name': 'YouTube', 'title': v['title'],
                     'author_name': v['author_name'], 'author_url': f'{S.base}/embed/youtube/channel',
                     'thumbnail_url': f'{S.base}/img/yt-{vid}.png', 'thumbnail_width': 64, 'thumbnail_height': 64,
                     'width': 560, 'height': 315,
                     'html': f'<iframe width="560" height="315" src="{S.base}/embed/youtube/{vid}" frameborder="0"></iframe>'}
    m = re.match(r'/(?:[\w.]+/)?(?:p|reel|tv)/([\w-]+)', path)
    if 'instagram.com' in host and m:
        iid = m.group(1)
        return 200, {'type': 'rich', 'version': '1.0', 'provider_name': 'Instagram', 'media_id': iid,
                     'title': f'Instagram post {iid}', 'author_name': f'veldavio_{iid[:4].lower()}',
                     'author_url': f'{S.base}/embed/instagram/user/{iid[:4].lower()}',
                     'thumbnail_url': f'{S.base}/img/ig-{iid}.png', 'thumbnail_width': 64, 'thumbnail_height': 64,
                     'html': f'<blockquote class="instagram-media"><a href="{S.base}/embed/instagram/p/{iid}">Instagram post {iid}</a></blockquote>'}
    return err(404, 'no oEmbed provider for this url')


@route('GET', r'/tweet/(\d+)')
def tweet(q, tid):
    t = S.tweets.get(tid)
    return (200, dict(t, id=int(tid), id_str=tid)) if t else err(404, 'tweet not found')


@route('GET', r'/img/([\w.-]+)\.png')
def image(q, name):
    return 200, png(name), 'image/png'


def html(title, body):
    esc = lambda s: str(s).replace('&', '&amp;').replace('<', '&lt;')
    return 200, f'<!doctype html><html><head><meta charset="utf-8"><title>{esc(title)}</title></head><body><h1>{esc(title)}</h1>{body}</body></html>'.encode(), 'text/html; charset=utf-8'


@route('GET', r'/embed/(.+)')
def embed(q, what):
    return html('Embedded ' + what, f'<p>Placeholder for embedded content {what} {q.get("href", "")}</p>')


@route('GET', r'/news/(\d+)(?:-[\w-]*)?')
def news_page(q, pid):
    p = S.posts.get(int(pid))
    if not p:
        return err(404, 'post not found')
    return html(p['title'], ''.join(f'<p>{e["content"]}</p>' for e in p['content'] if e.get('tagName') in ('p', 'h2', 'h3')))


class Handler(BaseHTTPRequestHandler):
    server_version = 'VeldavioStub/1.0'

    def do_GET(self):
        self.dispatch('GET')

    def do_POST(self):
        self.dispatch('POST')

    def dispatch(self, method):
        u = urlsplit(self.path)
        q = {k: v[0] for k, v in parse_qs(u.query, keep_blank_values=True).items()}
        body = self.rfile.read(int(self.headers.get('Content-Length') or 0))
        try:
            if 'json' in self.headers.get('Content-Type', ''):
                q['_json'] = json.loads(body or b'null')
            else:
                q.update({k: v[0] for k, v in parse_qs(body.decode('utf-8'), keep_blank_values=True).items()})
            res = err(404, 'no such endpoint')
            for m, rx, f in ROUTES:
                match = rx.match(u.path.rstrip('/') or '/')
                if match:
                    if m != method:
                        res = err(405, 'method not allowed')
                        continue
                    with S.lock:
                        res = f(q, *match.groups())
                    break
        except ValueError as e:
            res = err(400, 'bad request: %s' % e)
        except Exception as e:  # a bug or bad data file: answer instead of dropping the connection
            res = err(500, 'server error: %r' % e)
        status, payload = res[0], res[1]
        ctype = res[2] if len(res) > 2 else 'application/json'
        data = payload if isinstance(payload, bytes) else json.dumps(payload, ensure_ascii=False).encode()
        self.send_response(status)
        self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)


def main():
    global S
    ap = argparse.ArgumentParser(description=__doc__)
    ap.add_argument('--port', type=int, default=8089)
    port = ap.parse_args().port
    S = Store(f'http://127.0.0.1:{port}')
    server = ThreadingHTTPServer(('127.0.0.1', port), Handler)
    print(f'listening on 127.0.0.1:{port}', flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == '__main__':
    sys.exit(main())
