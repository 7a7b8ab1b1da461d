#!/usr/bin/env python3
"""Stand-in for the society's web service, https://app.society.example/mob2server.asmx, which
can't be had here. It answers the app's SOAP 1.1 calls over HTTPS on 127.0.0.1 from data.json
beside it; each reply is a JSON array inside <{method}Result>. The api credentials are neither
decoded nor checked. A one-time code is "mailed" by appending "username code" to run/outbox.txt.

Start:  python3 stubs/society-service/server.py [port]   (port 443 by default, as the app uses)
The first start makes run/cert.pem for app.society.example and run/truststore.p12 (password
changeit) for the JVM that runs the app.
"""
import json
import os
import secrets
import ssl
import subprocess
import sys
import threading
import xml.etree.ElementTree as ET
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from xml.sax.saxutils import escape

HERE = os.path.dirname(os.path.abspath(__file__))
RUN = os.path.join(HERE, "run")
OUTBOX = os.path.join(RUN, "outbox.txt")
ENV = "http://schemas.xmlsoap.org/soap/envelope/"
with open(os.path.join(HERE, "data.json")) as f:
    DATA = json.load(f)
codes = {}  # username -> the one-time code mailed last
lock = threading.Lock()


def verify_login(p):
    member = next((m for m in DATA["members"] if m["username"] == p.get("username")), None)
    if "password" not in p:
        if member is None:
            return [{"status": "unknown"}]
        code = "%06d" % secrets.randbelow(10 ** 6)
        with lock:
            codes[member["username"]] = code
            with open(OUTBOX, "a") as out:
                out.write("%s %s\n" % (member["username"], code))
        return [{"status": "success"}]
    with lock:
        by_code = member is not None and codes.get(member["username"]) == p["password"]
        if by_code:
            del codes[member["username"]]
    if member is None or not (by_code or member["password"] == p["password"]):
        return [{"status": "N"}]
    return [dict(status="Y", **{k: member[k] for k in ("UID", "usertype", "barcode", "name")})]


METHODS = {
    "verifyLogin": verify_login,
    "GetPointList": lambda p: DATA["points"].get(p.get("bid"), []),
    "SearchPoint": lambda p: DATA["directions"].get(p.get("pid"), []),
    "GetCategoryList": lambda p: DATA["categories"],
    "GetExhibitorList": lambda p: DATA["exhibitors"],
    "GetShuttleList": lambda p: DATA["shuttles"],
}


def local(tag):
    return tag.rsplit("}", 1)[-1]


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        if self.path != "/mob2server.asmx":
            return self.reply(404, "text/plain", "not found")
        try:
            body = ET.fromstring(self.rfile.read(int(self.headers.get("Content-Length", 0))))
            call = list(body.find("{%s}Body" % ENV))[0]
        except (ET.ParseError, TypeError, IndexError):
            return self.fault("soap:Client", "Not a SOAP 1.1 request")
        method = local(call.tag)
        if method not in METHODS:
            return self.fault("soap:Client", "Unknown method " + method)
        params = {local(c.tag): c.text or "" for c in call}
        ns = call.tag[1:].split("}")[0] if call.tag.startswith("{") else ""
        result = escape(json.dumps(METHODS[method](params)))
        self.reply(200, "text/xml; charset=utf-8", self.envelope(
            '<%sResponse xmlns="%s"><%sResult>%s</%sResult></%sResponse>'
            % (method, ns, method, result, method, method)))

    def fault(self, code, text):
        self.reply(500, "text/xml; charset=utf-8", self.envelope(
            "<soap:Fault><faultcode>%s</faultcode><faultstring>%s</faultstring></soap:Fault>"
            % (code, escape(text))))

    @staticmethod
    def envelope(inner):
        return ('<?xml version="1.0" encoding="utf-8"?><soap:Envelope xmlns:soap="%s">'
                "<soap:Body>%s</soap:Body></soap:Envelope>" % (ENV, inner))

    def reply(self, status, kind, text):
        data = text.encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


def make_certificate():
    cert, key, store = (os.path.join(RUN, n) for n in ("cert.pem", "key.pem", "truststore.p12"))
    if not os.path.exists(store):
        subprocess.run(["openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "365",
                        "-subj", "/CN=app.society.example", "-addext",
                        "subjectAltName=DNS:app.society.example", "-keyout", key, "-out", cert],
                       check=True, capture_output=True)
        subprocess.run(["keytool", "-importcert", "-noprompt", "-alias", "society", "-file", cert,
                        "-keystore", store, "-storetype", "PKCS12", "-storepass", "changeit"],
                       check=True, capture_output=True)
    return cert, key


if __name__ == "__main__":
    os.makedirs(RUN, exist_ok=True)
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(*make_certificate())
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 443), Handler)
    server.socket = context.wrap_socket(server.socket, server_side=True)
    server.serve_forever()
