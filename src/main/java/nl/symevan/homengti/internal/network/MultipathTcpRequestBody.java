package nl.symevan.homengti.internal.network;

/**
 * Request body to get MPTCP status
 */
public class MultipathTcpRequestBody extends EmptyParametersRequestBody {
}
