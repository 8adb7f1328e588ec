package cat.gencat.justicia.aresta.client.dao;

/**
 * La classe <code>RestClientMock</code> defineix
 * el client REST de proves.
 *
 */
public interface RestClientMock {
}
